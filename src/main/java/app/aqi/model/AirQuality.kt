package app.aqi.model

import app.json.annotation.Key

/**
 * 空气质量
 *
 */
class AirQuality {

    /**
     * 空气质量指数
     */
    @Key("aqi")
    lateinit var aqi: AqiValues

    /**
     * PM2.5
     */
    @Key("pm25")
    private var pm25: Float = 0f

    /**
     * PM10
     */
    @Key("pm10")
    private var pm10: Float = 0f

    /**
     * CO
     */
    @Key("co")
    private var co: Float = 0f

    /**
     * SO2
     */
    @Key("so2")
    private var so2: Float = 0f

    /**
     * NO2
     */
    @Key("no2")
    private var no2: Float = 0f

    /**
     * O3
     */
    @Key("o3")
    private var o3: Float = 0f

    @Key("description")
    private lateinit var description: AqiDescription

    class AqiValues {
        @Key("chn")
        var chn: Float = 0f

        @Key("usa")
        private var usa: Float = 0f
    }

    class AqiDescription {
        @Key("chn")
        private var chnText: String = ""

        @Key("usa")
        private var usaText: String = ""
    }

}
