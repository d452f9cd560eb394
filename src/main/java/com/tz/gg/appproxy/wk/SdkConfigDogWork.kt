package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ads.core.manager.AdRegistry
import app.console.report.AppProxy

/**
 * Watches the ad SDK's configs (see WorkScheduler.scheduleSdkConfigDog): while the ad positions or
 * the ad target are not loaded, it has the app proxy load the configs again.
 */
class SdkConfigDogWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    companion object {
        @JvmField
        val TAG: String = SdkConfigDogWork::class.java.simpleName
    }

    override fun doWork(): Result {
        val registry = AdRegistry.getInstance()
        if (AppProxy.initialized && (registry.entries == null || registry.getConfig() == null)) {
            AppProxy.getLogger().info(TAG)
            AppProxy.configLoader.load()
        }
        return Result.success()
    }
}
