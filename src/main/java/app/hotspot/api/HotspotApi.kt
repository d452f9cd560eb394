/*
 * Retrofit interface with one GET. Its absolute URL takes the place of the base URL, and it
 * returns an Observable of wrapped HotspotData.
 */
package app.hotspot.api

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET

interface HotspotApi {

    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): Observable<ApiResponse<HotspotData>>
}
