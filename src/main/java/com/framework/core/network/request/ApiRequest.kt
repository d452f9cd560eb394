package com.framework.core.network.request

/** A request to the game server: the address it goes to and the JSON it posts. */
class ApiRequest(val url: String, val body: String)
