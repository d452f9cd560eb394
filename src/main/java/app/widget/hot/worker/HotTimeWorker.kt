/*
 * Refreshes the hot-search widget on a schedule set by the worker itself. doWork() logs, then
 * calls HotWidgetUpdater.update() on the IO dispatcher and reports success. getDelay() times the
 * next run to the start of the next minute.
 */
package app.widget.hot.worker

import app.logging2.Logger
import app.net.client.settings.DefaultSettings
import app.ui.tabs.FragmentTagHolder
import app.widget.update.HotWidgetUpdater
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热搜Widget刷新Worker
 */
class HotTimeWorker : DefaultSettings() {

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 243)
        }
    }


    /**
     * Suspends until the update finishes on Dispatchers.IO, then always returns true.
     */
    override suspend fun doWork(): Boolean {
        Logger.info(
            FragmentTagHolder.instance,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 245),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 52)
        )
        withContext(Dispatchers.IO) {
            HotWidgetUpdater.update()
        }
        return true
    }


    /**
     * Returns the milliseconds left in the current minute. At second 45, delay is 45, s is 15 and
     * the result is 15000; at second 0 the full 60000 is returned.
     */
    override fun getDelay(tryCount: Int): Long {
        val calendar = Calendar.getInstance()
        val second = calendar.get(Calendar.SECOND)
        val delay = when {
            second < 0 -> {
                0
            }
            second > 59 -> {
                59
            }
            else -> second
        }
        val s = 60 - delay
        val tag = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 120)
        val builder = StringBuilder()
        // Fills the builder using the current second, before the log line appends the remaining
        // seconds.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0o000(byteArrayOf(), 158, builder, delay)
        Logger.info(
            FragmentTagHolder.instance,
            tag,
            builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 74)).append(s).toString()
        )
        return s * 1000L
    }
}
