/*
 * Tells whether the app's recorded launch time falls on the current calendar day. While the
 * three-hour TimedCache returns a value, that value is reused. Otherwise the launch time from
 * AppProxy is compared with now through Calendar, the day gap is logged, and the answer is stored
 * in the cache.
 */
package app.console.list

import app.base.common.support.tools.log.AppLog
import app.base.core.common.util.runtime.TimedCache
import app.console.report.AppProxy
import support.text.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DailyLimit {
    @JvmField
    val cache = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    @JvmStatic
    fun isFirstRunToday(): Boolean {
        // A null from the cache means no answer is stored, so the answer is recomputed and cached
        // again.
        val result = if (cache.get() == null) {
            val stored: Any = AppProxy.instance.launchTimeMillis
            val launchAt = (stored as Number).toLong()
            var daysPassed = 0
            val now = System.currentTimeMillis()
            // A launch time below 1000 ms, or one not earlier than now, leaves daysPassed at 0,
            // which makes the result true.
            if (launchAt >= 1000 && now > launchAt) {
                val launchAtCalendar = Calendar.getInstance()
                val nowCalendar = Calendar.getInstance()
                launchAtCalendar.timeInMillis = launchAt
                nowCalendar.timeInMillis = now

                val launchAtDay = launchAtCalendar.get(Calendar.DAY_OF_YEAR)
                val nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR)
                // A change of year always counts as 365, whatever the real gap; day 365 to day 1
                // of the next year gives 365. Within one year the count is the day-of-year
                // difference, so day 40 to day 42 gives 2.
                daysPassed = if (launchAtCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR)) {
                    365
                } else if (launchAtDay != nowDay) {
                    abs(nowDay - launchAtDay)
                } else {
                    0
                }

                AppLog.info(StringDecoder.decode(byteArrayOf(), 112) + daysPassed)
                if (daysPassed <= 0) {
                    daysPassed = 0
                }
            }
            // Only a count of 0 yields true, meaning the same day or an unusable launch time.
            val firstRun = daysPassed < 1
            cache.put(firstRun)
            firstRun
        } else {
            cache.get()!!
        }

        return result
    }
}
