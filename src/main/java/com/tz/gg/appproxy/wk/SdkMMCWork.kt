/*
 * Runs a WorkManager job that reports app info and then schedules its own next run. startWork
 * hands WorkRunner to CallbackToFutureAdapter, which launches a coroutine. The future is completed
 * before the next run is scheduled.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.anim.filter.LoggerFactory as LogUtil
import app.console.report.AppProxy
import app.work.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import kotlin.math.roundToLong
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkMMCWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    companion object {
        /**
         * A getter, so the logger is looked up again on each access.
         */
        private val logger
            get() = LogUtil.getLogger(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 233))
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(WorkRunner)
    }

    object WorkRunner : CallbackToFutureAdapter.Resolver<Result> {
        /**
         * The returned Job serves as the future's debug tag.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            // 执行报活方法
            return GlobalScope.launch {
                logger.info(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 5))
                AppProxy.also {
                    // When AppProxy is not initialized, the report is skipped but the work still
                    // succeeds.
                    if (it.initialized) {
                        val appInfo = it.appInfo
                        appInfo.report()
                    }
                }
                completer.set(Result.Success())

                // 设置下一轮重新报活周期（秒）
                val jitterSeconds = (Math.random() * 14).roundToLong()
                WorkScheduler.also { scheduler ->
                    val nextSeconds = jitterSeconds + 1800L
                    scheduler.scheduleSdkMmc(nextSeconds)
                }
            }
        }
    }
}
