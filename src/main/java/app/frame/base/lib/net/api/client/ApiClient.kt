package app.frame.base.lib.net.api.client

import app.core.base.infra.tools.http.HttpClientFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request

/** The game server client as the lottery page asks it for its config: GETs off the main thread. */
class ApiClient private constructor() {
    private val client by lazy { HttpClientFactory.create(true, false) }

    /** GETs [url]; emits the answer's body. */
    fun request(url: String): Observable<String> = Observable.fromCallable {
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() ?: "" }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val shared by lazy { ApiClient() }

        @JvmStatic
        fun getInstance(): ApiClient = shared
    }
}
