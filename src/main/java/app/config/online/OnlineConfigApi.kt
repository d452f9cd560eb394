package app.config.online

import retrofit2.http.GET

/** The online config server. The whole address of the config is the (hidden) base URL. */
interface OnlineConfigApi {
    @GET(".")
    suspend fun fetchConfig(): OnlineConfigData
}
