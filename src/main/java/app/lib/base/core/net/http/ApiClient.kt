package app.lib.base.core.net.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The game server client as the lottery calls it: POSTs over the shared OkHttp game client, off the main thread. */
class ApiClient private constructor() {

  /** POSTs [json] to [url]; emits the answer's body. */
  fun post(url: String, json: String): Observable<String> =
      com.base.lib.core.net.http.api.ApiClient.service()
          .postJson(url, json)
          .map { it.body }
          .toObservable()
          .subscribeOn(Schedulers.io())

  companion object {
    @JvmStatic
    fun create(): ApiClient = ApiClient()
  }
}
