package com.framework.core.network.request

import com.base.lib.core.net.http.HttpResponse
import com.base.lib.core.net.http.api.ApiClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Posts an [ApiRequest] to the game server off the main thread; the answer arrives on the given scheduler. */
class ApiCall(private val request: ApiRequest) {
    fun executeOn(scheduler: Scheduler): Single<HttpResponse> =
        ApiClient.service().postJson(request.url, request.body)
            .subscribeOn(Schedulers.io())
            .observeOn(scheduler)
}
