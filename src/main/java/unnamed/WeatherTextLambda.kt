/*
 * Mirrors the list-item weather callbacks for an ItemHolder whose binding is a WeatherBinding,
 * choosing one of two state-event handlers by id. Handler 0 parses the event key as SharedStore
 * JSON, makes the icon and temperature visible, and sets the icon through the weatherIconRes
 * mapping. Handler 1 parses the key as ForecastData and writes the pair returned by Grouper.minMax
 * for the daily maximum temperatures as "first~second°". Events with an empty delegate or an empty
 * key are ignored, and any id other than 0 or 1 throws NullPointerException.
 */
package unnamed

import android.view.View
import app.databinding.WeatherBinding
import app.state.StateEvent
import app.weather.WeatherCodes
import app.weather.data.ForecastData
import app.weather.data.SharedStore
import app.weather.util.Grouper
import app.widget.ItemHolder
import common.json.fromJson
import kotlin.jvm.internal.Lambda

/**
 * The binding holder is cast only when invoke runs, so passing the wrong holder type surfaces
 * later as a ClassCastException.
 */
class WeatherTextLambda(val id: Int, val binding: Any?): Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // id selects which of the merged callbacks runs
        when(id){
            0 -> {
                val stateEvent = p1 as StateEvent
                // Both handlers need a non-empty delegate and a non-empty key before parsing.
                if(stateEvent.delegate.isNotEmpty() && !stateEvent.key.isNullOrEmpty()){
                    val shareData = stateEvent.key?.fromJson(SharedStore::class.java)
                    // If the JSON parse yields null, the safe call skips every view change.
                    shareData?.apply {
                        val weatherBinding = ((binding as ItemHolder).binding as WeatherBinding)
                        weatherBinding.weatherIcon.visibility = View.VISIBLE
                        weatherBinding.temperature.visibility = View.VISIBLE
                        val code = weatherCode
                        // Uses weatherIconRes, a different mapping from the list item's
                        // itemIconRes.
                        val i = WeatherCodes.weatherIconRes(code)
                        weatherBinding.weatherIcon.setImageResource(i)
                    }
                }
            }
            1 -> {
                val stateEvent = p1 as StateEvent
                if(stateEvent.delegate.isNotEmpty() && !stateEvent.key.isNullOrEmpty()){
                    val forecastData = stateEvent.key?.fromJson(ForecastData::class.java)
                    forecastData?.apply {
                        // If temperatureMax2m is null, range stays null and the label becomes
                        // "null~null°"; any null entry value fails the !! assertion.
                        val range = temperatureMax2m?.map { item -> item.value!!.toInt() }?.let { Grouper.minMax(it) }
                        val weatherBinding = ((binding as ItemHolder).binding as WeatherBinding)
                        weatherBinding.temperature.text = "${range?.first}~${range?.second}°"
                    }
                }
            }
            else -> throw NullPointerException()
        }
        // Unit is returned so the function satisfies its Any return type.
        return Unit
    }
}
