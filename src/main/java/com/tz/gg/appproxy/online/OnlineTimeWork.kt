/*
 * Polls a network time source in the background through WorkManager and passes the time to every
 * validator registered in ProbeRegistry. schedule starts the chain after a chosen delay. doWork
 * fetches the time and hands it to checkOnlineTime, which removes the validators that accept it.
 * While any validators remain, it re-enqueues the same unique work 30 seconds later. If fetching
 * fails, the run returns retry instead.
 */
package com.tz.gg.appproxy.online

import android.app.Application
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import core.base.app.common.di.holder.AppComponentHolder
import app.anim.filter.LoggerFactory
import net.galdatix.probe.NetworkTimeClient
import net.galdatix.probe.ProbeRegistry
import support.text.StringDecoder
import java.util.concurrent.TimeUnit

class OnlineTimeWork(
    context: Context,
    parameters: WorkerParameters
) : Worker(
    context,
    parameters
) {
    companion object {
        /**
         * Serves as both the log tag and the unique work name, so every enqueue here targets the
         * same single slot.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 12)

        // Enqueues this worker as unique work, replacing any pending run.
        fun schedule(context: Context, delaySeconds: Long) {
            val build = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java).setInitialDelay(
                delaySeconds,
                TimeUnit.SECONDS
            )
                .build()
            // REPLACE cancels a pending request under this name, so repeated calls reset the delay
            // instead of stacking runs.
            WorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                build
            )
        }
    }

    override fun doWork(): Result {
        try {
            checkOnlineTime(NetworkTimeClient.getNetworkTime())
        } catch (e: Exception) {
            LoggerFactory.error(TAG, StringDecoder.decode(byteArrayOf(), 17) + e)
            // Any exception from fetching or checking makes WorkManager rerun this worker under
            // its backoff policy.
            return Result.retry()
        }
        return Result.Success()
    }

    // Drops every entry that accepts the given time and runs again in 30 seconds while any are left.
    fun checkOnlineTime(time: Long) {
        // Matching keys are gathered first and removed after the loop, so the map is not changed
        // while its keys are iterated.
        val list1: MutableList<String> = ArrayList()
        val listeners = ProbeRegistry.listeners
        for (key in listeners.keys) {
            val validator = listeners[key]
            // A null entry or one that rejects the time stays registered and is checked again next
            // run.
            if (validator != null && validator.validate(time)) {
                list1.add(key)
            }
        }
        for (key in list1) {
            ProbeRegistry.listeners.remove(key)
        }
        // Example: three entries, two accept, one remains, so another run is queued in 30 seconds.
        if (listeners.isEmpty()) {
            LoggerFactory.info(TAG, StringDecoder.decode(byteArrayOf(), 17))
            return
        }
        val application: Application = AppComponentHolder.baseAppComponent.application()
        val build = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java).setInitialDelay(
            30,
            TimeUnit.SECONDS
        )
            .build()
        WorkManager.getInstance(application).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, build)
    }
}
