/*
 * Retrofit service that fetches a CleanRequest by one query value.
 */
package app.api

import app.api.model.CleanRequest
import retrofit2.http.GET
import retrofit2.http.Query

interface CacheApi {

    @GET("get/cleandb")
    suspend fun cleanDb(@Query("values") values: String): CleanRequest

}
