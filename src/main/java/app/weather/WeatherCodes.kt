package app.weather

import com.xhyandroidkl.ywqctstech.R

/** Icons for WMO weather codes (0 clear, 1-3 and 45/48 clouds and fog, 71-77 and 85/86 snow, the rest rain and storms). */
object WeatherCodes {

    private enum class Kind { SUNNY, CLOUDY, RAIN, SNOW }

    private fun kind(code: Int): Kind = when (code) {
        0 -> Kind.SUNNY
        1, 2, 3, 45, 48 -> Kind.CLOUDY
        in 71..77, 85, 86 -> Kind.SNOW
        else -> Kind.RAIN
    }

    /** Small icon of a list row */
    fun itemIconRes(code: Int): Int = when (kind(code)) {
        Kind.SUNNY -> R.drawable.weather_item_sunny
        Kind.CLOUDY -> R.drawable.weather_item_cloudy
        Kind.RAIN -> R.drawable.weather_item_rain
        Kind.SNOW -> R.drawable.weather_item_snow
    }

    /** Large icon of the weather header */
    fun weatherIconRes(code: Int): Int = when (kind(code)) {
        Kind.SUNNY -> R.drawable.weather_sunny
        Kind.CLOUDY -> R.drawable.weather_cloudy
        Kind.RAIN -> R.drawable.weather_rain
        Kind.SNOW -> R.drawable.weather_snow
    }
}
