package app.config.online.interceptor

import app.console.report.AppProxy
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the online config server which app asks: adds the app id and the channel to each config
 * request, under the parameter names of the app's other server requests (appid, cha).
 */
class ConfigRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("appid", AppProxy.appId)
            .addQueryParameter("cha", AppProxy.channel)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
