package app.weather.data

import com.google.gson.annotations.SerializedName

/** Current weather as the weather server sends it. */
class SharedStore {

    /** WMO weather code */
    @SerializedName("weatherCode")
    var weatherCode: Int = 0

    @SerializedName("temperature")
    var temperature: Float? = null
}
