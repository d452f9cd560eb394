/*
 * Runs a repeating health check, through WorkManager, for a Proxy implementation chosen by class
 * name. schedule stores the class name in the request's input data and enqueues one-time work
 * under that same name. doWork reads the name back, creates the class by reflection, awaits
 * checkAsync and copies the outcome into enabled. While the instance stays enabled, each run
 * enqueues the next one, forming a chain per class that cancel stops through the shared unique
 * name.
 */
package com.vellafen.api.manager.worker

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import app.core.sdk.log.ext.info
import app.core.sdk.log.target.DebugLogger
import app.core.sdk.proxy.model.Proxy
import app.core.sdk.util.AppLogger
import app.storage.files.AppHolder

class ProxyWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Succeeds only when the check passes. A missing or empty name, a non-Proxy class, a failed
     * cast or any thrown error leaves result null, which becomes failure.
     */
    override suspend fun doWork(): Result {
        var result: Result? = null
        var proxy: Proxy? = null
        try {
            val classname = inputData.getString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 68))
            when {
                classname.isNullOrEmpty() -> {
                    DebugLogger.info(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 72),
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 148)
                    )
                }
                else -> {
                    // An unknown name throws ClassNotFoundException, which the catch below
                    // absorbs.
                    val clazz = Class.forName(classname)
                    when {
                        !Proxy::class.java.isAssignableFrom(clazz) -> {
                            AppLogger.info(
                                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 203),
                                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 27) + clazz +
                                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 53)
                            )
                        }
                        else -> {
                            // Needs an accessible no-argument constructor; if newInstance throws,
                            // proxy stays null and nothing is rescheduled.
                            proxy = clazz.newInstance() as? Proxy
                            when (val instance = proxy) {
                                null -> {
                                    DebugLogger.info(
                                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 22),
                                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 224)
                                    )
                                }
                                else -> {
                                    val success = instance.checkAsync()
                                    AppLogger.info(
                                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 15),
                                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 88) + success
                                    )
                                    // Setting enabled to false after a failed check is what ends
                                    // the rescheduling chain in the finally block.
                                    instance.enabled = success
                                    result = if (success) Result.success() else Result.failure()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // The error is swallowed so the finally block still runs. enabled keeps its current
            // value, so a proxy created before the error may still be rescheduled.
            e.printStackTrace()
        } finally {
            // 若仍然有效，需要继续呼起获取
            proxy?.let {
                if (it.enabled)
                    // getLevel(auto = true) selects the delay, plus one extra millisecond; for
                    // example, a getDelay result of 5000 schedules the next run 5001 ms later.
                    schedule(it.javaClass, it.getDelay(it.getLevel(auto = true)) + 1L)
            }
        }

        return run {
            result ?: Result.failure()
        }
    }

    companion object {

        /**
         * after is in milliseconds. The class name is both the unique work name and the input
         * value the worker reads back, so scheduling the same class again replaces its pending
         * request rather than adding a second one.
         */
        fun <T : Proxy> schedule(date: Class<T>, after: Long) {
            // An empty constraint set lets the work run regardless of network or charging state.
            val constraints = Constraints.Builder().build()
            val name = date.name
            DebugLogger.info(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 191),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120) + name +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 20) + after
            )
            val inputData = Data.Builder()
                .putString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 181), name)
                .build()
            // doWork never returns retry, so these backoff settings never act on this worker's own
            // results.
            val request = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(after, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.SECONDS)
                .setInputData(inputData)
                .build()
            WorkManager.getInstance(AppHolder.application).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        }

        fun <T : Proxy> cancel(date: Class<T>) {
            val name = date.name
            DebugLogger.info(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 196),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 116) + name
            )
            // Cancels the class's chain by its unique name; a later schedule call for the same
            // class starts a new chain.
            WorkManager.getInstance(AppHolder.application).cancelUniqueWork(name)
        }
    }
}
