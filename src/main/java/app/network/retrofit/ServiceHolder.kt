/*
 * Builds the CalendarService once, on the first getService call. It uses a factory-made HTTP
 * client with ApiInterceptor added and Gson for JSON bodies.
 */
package app.network.retrofit

import app.core.base.infra.tools.http.HttpClientFactory as ResIds
import app.network.interceptor.ApiInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceHolder {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * client and one service.
     */
    private val service = lazy {
        val client = ResIds.create(true, false).newBuilder()
            .addInterceptor(ApiInterceptor())
            .build()
        Retrofit.Builder()
            .baseUrl("https://calendar.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(CalendarService::class.java)
    }

    fun getService(): CalendarService {
        return service.value
    }
}
