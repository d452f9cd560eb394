package com.tool.calendar.data.entity

/** The calendar server's answer: a result code and the entity it carries. */
class Response<T>(
    val code: Int = 0,
    val data: T? = null
)
