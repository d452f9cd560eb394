/*
 * Packs two state-event callbacks into one function object and picks one by id, both updating the
 * weather views of a recycled list item. Callback 0 parses the event key as SharedStore JSON,
 * shows the icon and temperature views, and sets the icon from its weather code. Callback 1 parses
 * the key as ForecastData and writes a "first~second°" range derived from the daily maximum
 * temperatures. Both ignore events whose delegate or key is empty. The binding must be a
 * RecycledHolder that wraps a RecycledItemBinding.
 */
package unnamed

import android.view.View
import app.databinding.RecycledItemBinding
import app.state.StateEvent
import app.weather.WeatherCodes
import app.weather.data.ForecastData
import app.weather.data.SharedStore
import app.weather.util.Grouper
import app.widget.RecycledHolder
import common.json.fromJson
import kotlin.jvm.internal.Lambda

/**
 * id is fixed at construction; binding is only cast inside invoke, so a wrong holder type fails
 * with ClassCastException when an event arrives, not earlier.
 */
class WeatherIconLambda(val id: Int, val binding: Any?): Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // id selects which of the merged callbacks runs
        when(id){
            0 -> {
                val stateEvent = p1 as StateEvent
                // Events with an empty delegate or a null or empty key leave the views untouched.
                if(stateEvent.delegate.isNotEmpty() && !stateEvent.key.isNullOrEmpty()){
                    val shareData = stateEvent.key?.fromJson(SharedStore::class.java)
                    // A null parse result skips the update through the safe call.
                    shareData?.apply {
                        val viewHolderBinding = ((binding as RecycledHolder).binding as RecycledItemBinding)
                        viewHolderBinding.temperature.visibility = View.VISIBLE
                        viewHolderBinding.weatherIcon.visibility = View.VISIBLE
                        val code = weatherCode
                        // Uses the list-item icon mapping, unlike the itemholder variant's
                        // weatherIconRes.
                        val i = WeatherCodes.itemIconRes(code)
                        viewHolderBinding.weatherIcon.setImageResource(i)
                    }
                }
            }
            1 -> {
                val stateEvent = p1 as StateEvent
                if(stateEvent.delegate.isNotEmpty() && !stateEvent.key.isNullOrEmpty()){
                    val forecastData = stateEvent.key?.fromJson(ForecastData::class.java)
                    forecastData?.apply {
                        // A null temperature list leaves range null, so the text reads
                        // "null~null°"; a null value inside the list throws at the !! assertion.
                        val range = temperatureMax2m?.map { item -> item.value!!.toInt() }?.let { Grouper.minMax(it) }
                        val viewHolderBinding = ((binding as RecycledHolder).binding as RecycledItemBinding)
                        viewHolderBinding.temperature.text = "${range?.first}~${range?.second}°"
                    }
                }
            }
            else -> throw NullPointerException()
        }
        // Both handlers return Unit as the Any result.
        return Unit
    }
}
