package com.tool.calendar.data.entity

/** Today's luck of one constellation as the calendar server sends it (no field of it is read yet). */
class LuckEntity
