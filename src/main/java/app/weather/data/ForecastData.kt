package app.weather.data

import app.json.annotation.Key

/** Daily forecast as the weather server sends it. */
class ForecastData {

    /** Daily highest temperature 2 m above ground, one item a day */
    @Key("temperatureMax2m")
    var temperatureMax2m: List<DayValue>? = null

    class DayValue {
        @Key("date")
        var date: String? = null

        @Key("value")
        var value: Float? = null
    }
}
