/*
 * Keeps three LiveData text outputs and a shared Calendar in step with the current time. refresh
 * sets the calendar to now and formats it with the three patterns. Construction runs refresh and
 * then onComplete, which registers a broadcast receiver whose matching intents call refresh again.
 * stop unregisters that receiver. The registered flag lets onComplete and stop act only when the
 * state actually changes, so repeated calls do nothing.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import app.anim.filter.LoggerFactory
import app.ads.widget.AdWidget
import app.deeplink2.ActionCallback
import support.text.StringDecoder
import androidx.lifecycle.MutableLiveData
import support.text.StringDecoder as TextDecoder

class ClockWidget : AdWidget(), ActionCallback {
    /**
     * These patterns are handed to DateFormat.format in refresh; they are vars, so a change shows
     * only from the next refresh on.
     */
    class FormatPatterns {
        var timePattern   = TextDecoder.decode(byteArrayOf(), 238)
        var datePattern   = TextDecoder.decode(byteArrayOf(), 224)
        var weekdayPattern = StringDecoder.decode(byteArrayOf(), 41)
    }

    private val log = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 168))

    // --- config (format patterns) ---
    private val formats = FormatPatterns()

    // --- observable outputs ---
    val timeText   = MutableLiveData<CharSequence>()
    val minuteText = MutableLiveData<CharSequence>()
    val dateText   = MutableLiveData<CharSequence>()

    val calendarHolder = MutableLiveData<Calendar>()

    /**
     * Created on first access, which is the refresh in init; postValue delivers it to
     * calendarHolder later, after refresh has already set it directly.
     */
    val calendar: Calendar by lazy {
        java.util.Calendar.getInstance().also {
            calendarHolder.postValue(it)
        }
    }

    // --- lifecycle / receivers ---
    private val registered = AtomicBoolean()

    // --- receivers ---
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecoder.decode(byteArrayOf(), 43) == intent.action || TextDecoder.decode(byteArrayOf(), 145) == intent.action) {
                refresh()
            }
        }
    }

    init {
        refresh()
        onComplete()
    }

    /**
     * Reuses the one calendar instance, so calendarHolder observers receive the same mutated
     * object each time; setValue here needs the main thread.
     */
    fun refresh() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarHolder.setValue(calendar)
        timeText.setValue(android.text.format.DateFormat.format(formats.timePattern, calendar))
        minuteText.setValue(android.text.format.DateFormat.format(formats.datePattern, calendar))
        dateText.setValue(android.text.format.DateFormat.format(formats.weekdayPattern, calendar))
    }

    override fun stop() {
        if (registered.compareAndSet(true, false)) {
            requireContext().unregisterReceiver(timeTickReceiver)
            log.info(TextDecoder.decode(byteArrayOf(), 116))
        }
    }

    override fun onComplete() {
        if (registered.compareAndSet(false, true)) {
            requireContext().registerReceiver(
                timeTickReceiver,
                IntentFilter().apply {
                    addAction(StringDecoder.decode(byteArrayOf(), 185))
                    addAction(StringDecoder.decode(byteArrayOf(), 34))
                }
            )
            log.info(StringDecoder.decode(byteArrayOf(), 222))
        }
    }
}
