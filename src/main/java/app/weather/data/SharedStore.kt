package app.weather.data

import app.json.annotation.Key

/** Current weather as the weather server sends it. */
class SharedStore {

    /** WMO weather code */
    @Key("weatherCode")
    var weatherCode: Int = 0

    @Key("temperature")
    var temperature: Float? = null
}
