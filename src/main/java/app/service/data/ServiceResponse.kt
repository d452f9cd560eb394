package app.service.data

/** The game server's answer (status code and body). */
typealias ServiceResponse = com.base.lib.core.net.http.HttpResponse
