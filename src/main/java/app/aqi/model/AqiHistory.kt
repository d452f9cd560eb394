package app.aqi.model

import app.json.annotation.Key

/**
 * 空气质量历史
 *
 */
class AqiHistory {

    @Key("aqi")
    private lateinit var aqiList: List<StatSummary<AirQuality.AqiValues>>

    @Key("pm25")
    private lateinit var pm25List: List<StatSummary<Float>>

}
