package app.hotspot.api

import reactive.core.base.type.ReactiveCall

import retrofit2.http.GET

interface HotspotApi {

    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): ReactiveCall<ApiResponse<HotspotData>>
}
