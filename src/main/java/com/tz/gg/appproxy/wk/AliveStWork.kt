package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.anim.filter.LoggerFactory

/**
 * The keep-alive work: WorkScheduler.scheduleAliveCheck enqueues it again, without constraints,
 * whenever the last run has finished, so the app is woken up at the given delay.
 */
class AliveStWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    companion object {
        @JvmField
        val logTag: String = AliveStWork::class.java.simpleName
    }

    override fun doWork(): Result {
        LoggerFactory.getLogger(logTag).info("$runAttemptCount")
        return Result.success()
    }
}
