package com.tz.gg.pipe

/** An ad flow's failure, with the flow's error [code]. */
class AdsException(val code: Int, message: String) : Exception(message)
