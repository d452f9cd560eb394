package com.vellafen.apiimpl.news.entity

/** A news API answer carrying its payload in [data]. */
open class HttpResponse<T> {
    var code: Int = 0
    var data: T? = null
}
