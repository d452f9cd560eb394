package com.tool.calendar.data.entity

/** One day of the almanac calendar as the calendar server sends it (no field of it is read yet). */
class YellowCalendarEntity
