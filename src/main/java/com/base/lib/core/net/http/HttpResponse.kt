package com.base.lib.core.net.http

/** A server's answer to a request: its HTTP status code and body text. */
class HttpResponse(val code: Int, val body: String)
