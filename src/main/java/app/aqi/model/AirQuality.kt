/*
 * Gson-mapped air quality reading: an aqi block with Chinese and US index values, six pollutant
 * concentrations as floats, and a block of description text for each standard. Only aqi and its
 * chn value can be read from outside; Gson fills the private fields by their serialized names.
 */
package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量
 *
 */
class AirQuality {

    /**
     * 空气质量指数
     */
    @SerializedName("aqi")
    lateinit var aqi: AqiValues

    /**
     * PM2.5
     */
    @SerializedName("pm25")
    private var pm25: Float = 0f

    /**
     * PM10
     */
    @SerializedName("pm10")
    private var pm10: Float = 0f

    /**
     * CO
     */
    @SerializedName("co")
    private var co: Float = 0f

    /**
     * SO2
     */
    @SerializedName("so2")
    private var so2: Float = 0f

    /**
     * NO2
     */
    @SerializedName("no2")
    private var no2: Float = 0f

    /**
     * O3
     */
    @SerializedName("o3")
    private var o3: Float = 0f

    /**
     * Because this is lateinit, reading it before Gson sets it, or when the JSON has no
     * description key, throws.
     */
    @SerializedName("description")
    private lateinit var description: AqiDescription

    class AqiValues {
        @SerializedName("chn")
        var chn: Float = 0f

        @SerializedName("usa")
        private var usa: Float = 0f
    }

    class AqiDescription {
        @SerializedName("chn")
        private var chnText: String = ""

        @SerializedName("usa")
        private var usaText: String = ""
    }

}
