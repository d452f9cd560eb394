package app.config.online

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/** The online config server. The whole address of the config is the (hidden) base URL. */
interface OnlineConfigApi {
    @GET(".")
    fun fetchConfig(): Single<ApiResponse<OnlineConfigData>>
}
