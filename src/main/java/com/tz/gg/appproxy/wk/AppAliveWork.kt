/*
 * Runs a periodic background task that keeps a day counter in AliveStore under prefsKey. When
 * there is no record or its count is zero, it dispatches a navigation event and stores 1.
 * Otherwise it dispatches an event and stores count plus one only if the current time is past
 * 01:00:01 on the day after the record's timestamp. After this check, startWork's future resolves
 * with success. The next run is then scheduled through WorkScheduler for 01:00:01 tomorrow.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.console.report.EventDispatcher
import app.work.scheduler.WorkScheduler
import com.base.common.core.data.store.AliveStore
import app.anim.filter.LoggerFactory
import com.google.common.util.concurrent.ListenableFuture
import support.text.StringDecoder as StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder
import java.util.Calendar

class AppAliveWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    companion object {
        /**
         * Names the logger, and Starter returns it as the future's label.
         */
        @JvmField
        val workTag: String
        /**
         * The AliveStore key that Starter reads and writes.
         */
        @JvmField
        val prefsKey: String

        // Each byte is XOR-chained with the previous one; the first byte uses a fixed key.
        init {
            val tagBytes = byteArrayOf()
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            tagBytes[0] = (49 xor tagBytes[0].toInt()).toByte()
            val charset = Charsets.UTF_8
            workTag = String(tagBytes, charset)
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (38 xor keyBytes[0].toInt()).toByte()
            prefsKey = String(keyBytes, charset)
        }

        /**
         * Fetches a logger tagged with workTag on every access.
         */
        private val logger: LoggerFactory.AdLogger
            get() = LoggerFactory.getLogger(workTag)
    }

    /**
     * Returns a future that Starter completes from a background coroutine, not on the calling
     * thread.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(Starter)
    }

    /**
     * A stateless singleton shared by every worker instance, so all persistent state lives in
     * AliveStore.
     */
    object Starter: CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // GlobalScope is not tied to this worker, so the coroutine goes on to reschedule after
            // the future has resolved.
            GlobalScope.launch(Dispatchers.IO) {
                logger.log(StringDecoder.decode(byteArrayOf(), 42))
                val store = AliveStore
                val record = store[prefsKey]
                val current = Calendar.getInstance()
                // A missing record and a zero count are both treated as the first run.
                if (record == null || record.count == 0) {
                    logger.log(StringCipher.decrypt(byteArrayOf(), 40) + record?.count + ')')
                    EventDispatcher.onNavigate(StringCipher.decrypt(byteArrayOf(), 165))
                    store.put(prefsKey, 1)
                } else {
                    val lastRun = Calendar.getInstance().apply {
                        timeInMillis = record.timestamp
                    }
                    // For example, a record timestamp of 10 March 15:30 gives a threshold of 11
                    // March 01:00:01.000.
                    val lastToNextRun = Calendar.getInstance().apply {
                        timeInMillis = record.timestamp
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    logger.debug(
                        WorkScheduler.formatCalendar(lastRun) + StringDecoder.decode(byteArrayOf(), 193) +
                            WorkScheduler.formatCalendar(lastToNextRun) + StringDecoder.decode(byteArrayOf(), 64) +
                            WorkScheduler.formatCalendar(current)
                    )

                    // The comparison is strict, so at or before the threshold the count stays
                    // unchanged and only an error is logged.
                    if (current.after(lastToNextRun)) {
                        logger.log(
                            StringCipher.decrypt(byteArrayOf(), 64) + record.count +
                                StringDecoder.decode(byteArrayOf(), 239) + (record.count + 1) + ")"
                        )
                        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 188))
                        store.put(prefsKey, record.count + 1)
                    } else {
                        logger.error(StringCipher.decrypt(byteArrayOf(), 123) + record.count + ")")
                    }
                }

                // Both branches reach this point, so the work result is success whichever path
                // ran.
                completer.set(Result.success())

                val nextWakeUpTime = Calendar.getInstance()
                // Uses the date of current at 01:00:01, then adds one day.
                nextWakeUpTime.set(current[Calendar.YEAR], current[Calendar.MONTH], current[Calendar.DAY_OF_MONTH], 1, 0, 1)
                nextWakeUpTime.add(Calendar.DATE, 1)
                // Measured from currentTimeMillis, which is slightly later than current. At 14:00
                // the delay is about 11h 0m 1s.
                val delay = nextWakeUpTime.timeInMillis - System.currentTimeMillis()
                val seconds = delay / 1000L
                // Each unit is split off by remainders: minutes − hours×60 and seconds −
                // minutes×60.
                val minutes = seconds / 60L
                val hours = minutes / 60L
                logger.log(
                    StringDecoder.decode(byteArrayOf(), 56) + WorkScheduler.formatCalendar(nextWakeUpTime) +
                        StringDecoder.decode(byteArrayOf(), 231) +
                        "$hours:${minutes - hours * 60L}:${seconds - minutes * 60L}" + ")"
                )
                // The delay is passed in whole seconds, so any fraction of a second is dropped.
                WorkScheduler.scheduleAppAlive(delay / 1000)
            }

            return workTag
        }
    }
}
