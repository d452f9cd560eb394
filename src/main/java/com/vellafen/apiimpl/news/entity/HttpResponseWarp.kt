package com.vellafen.apiimpl.news.entity

/** A news API answer whose payload is itself wrapped in a [HttpResponse]. */
class HttpResponseWarp<T> : HttpResponse<HttpResponse<T>>()
