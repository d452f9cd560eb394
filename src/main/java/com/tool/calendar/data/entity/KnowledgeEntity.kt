package com.tool.calendar.data.entity

/** A tip of the calendar server (no field of it is read yet). */
class KnowledgeEntity
