package app.weather.data

import com.google.gson.annotations.SerializedName

/** Daily forecast as the weather server sends it. */
class ForecastData {

    /** Daily highest temperature 2 m above ground, one item a day */
    @SerializedName("temperatureMax2m")
    var temperatureMax2m: List<DayValue>? = null

    class DayValue {
        @SerializedName("date")
        var date: String? = null

        @SerializedName("value")
        var value: Float? = null
    }
}
