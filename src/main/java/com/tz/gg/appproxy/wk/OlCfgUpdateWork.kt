package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.config.online.RemoteConfigCache

/** Updates the online config (see WorkScheduler.scheduleOlCfgUpdate): a fresh pushed config or a new request. */
class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    companion object {
        @JvmField
        val workName: String = OlCfgUpdateWork::class.java.simpleName
    }

    override fun doWork(): Result {
        RemoteConfigCache.instance.update(false)
        return Result.success()
    }
}
