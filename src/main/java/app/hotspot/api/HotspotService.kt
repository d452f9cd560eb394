/*
 * Lazily builds one HotspotApi instance on the first read of service. It decodes a base URL, makes
 * sure it ends with a slash, and then configures Retrofit with a Gson converter, a reactive call
 * adapter on the IO scheduler and the shared HTTP client. An optional retrofitHook gets the
 * builder just before it is built.
 */
package app.hotspot.api

import app.base.lib.core.network.http.HttpClientFactory

import support.text.StringDecoder as ByteUtil

import reactive.core.base.scheduler.SchedulerPool

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import support.json.gson.GsonProvider
import support.retrofit.adapter.reactive.ReactiveCallAdapterFactory

object HotspotService {
    val service: HotspotApi by lazy {
        val url = ByteUtil.getStringFromBytesByOffset(byteArrayOf(), 81)
        // Retrofit expects the base URL to end with a slash
        val baseUrl = if (url.length > 0 && url[url.length - 1] != '/') url + "/" else url
        val builder = Retrofit.Builder()
            .baseUrl(HotspotAddress.baseUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.create()))
            .addCallAdapterFactory(ReactiveCallAdapterFactory.createWithScheduler(SchedulerPool.IO))
        builder.client(HttpClientFactory.create(true, true))
        // The hook runs after the client is set and before build, so any change it makes to the
        // builder is part of the created service.
        HttpClientFactory.retrofitHook?.onCreate(HotspotApi::class.java, builder)
        return@lazy builder.build().create(HotspotApi::class.java)
    }
}
