/*
 * Gson model holding dated avg/min/max summaries of AQI values and of PM2.5 readings.
 */
package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量历史
 *
 */
class AqiHistory {

    @SerializedName("aqi")
    private lateinit var aqiList: List<StatSummary<AirQuality.AqiValues>>

    @SerializedName("pm25")
    private lateinit var pm25List: List<StatSummary<Float>>

}
