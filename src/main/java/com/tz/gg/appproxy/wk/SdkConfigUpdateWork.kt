/*
 * Runs as a WorkManager worker that, if AppProxy is initialized, starts a config load and then
 * polls AppProxy.getCfgState from a GlobalScope coroutine. The future from startWork completes
 * only when that coroutine calls set, and it always reports success. The worker then reschedules
 * itself: 3600 after a successful load, otherwise 15 or 1800 depending on whether AdRegistry
 * already holds a config.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import support.text.StringDecoder
import app.ads.core.manager.AdRegistry
import app.console.report.AppProxy
import app.work.scheduler.WorkScheduler
import app.anim.filter.LoggerFactory
import support.text.StringDecoder as TextDecoder
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

public class SdkConfigUpdateWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    /**
     * startWork returns the future at once and polling continues in the background. Since the
     * result is always success, WorkManager never retries this work, so repetition comes only from
     * the reschedule calls below.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture {
        if (AppProxy.initialized) {
            val logger = AppProxy.getLogger()
            val bytes = byteArrayOf()
            for (i in 20 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (37 xor bytes[0].toInt()).toByte()
            logger.info(String(bytes, Charsets.UTF_8))
            // Polling happens even when AppProxy is not initialized and this load is skipped.
            AppProxy.configLoader.load()
        }
        GlobalScope.launch {
            // 先等待 10 秒，然后轮询配置状态，最多 10 次
            var timeout = 10
            // 1：失败，0：成功，-1：尚未完成
            var result = -1
            // The two delays add up to 11 seconds before the first state check.
            delay(10 * 1000L)
            delay(1000)
            // 每秒轮询一次，直到配置加载完成或次数用尽
            while (timeout > 0) {
                // isStopped is set by WorkManager when the work is cancelled. Breaking here keeps
                // the last result, which is -1 if nothing was read yet, so a stopped run still
                // takes the else branch and reschedules.
                if (!isActive || isStopped) {
                    break
                }

                val state = AppProxy.getCfgState()
                // The failure check runs first, so a state reporting both failure and success
                // counts as failure.
                result = when {
                    state.isFailure -> 1
                    state.isSuccess -> 0
                    else -> -1
                }
                if (result != -1) {
                    break
                } else {
                    // Trace: checks run with timeout at 10 down to 1, and the tenth pending check
                    // drops it to 0 and exits without another delay. That makes at most 10 polls
                    // over about 20 seconds.
                    if (--timeout <= 0) {
                        break
                    } else {
                        delay(1000)
                    }
                }
            }

            // A logged value of 0 means every poll was used up.
            getStore().debug(StringDecoder.decode(byteArrayOf(), 202) + timeout)
            if (result == 0) {
                it.set(Result.success())
                val logger = getStore()
                val bytes = byteArrayOf()
                for (i in 21 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (34 xor bytes[0].toInt()).toByte()
                logger.info(String(bytes, Charsets.UTF_8))
                //发出下一次任务请求，并设定间隔时间1小时
                WorkScheduler.scheduleSdkConfigUpdate(3600L)
            } else {
                // Failure (1) and still pending (-1) both end up here. The result code is appended
                // to the warning.
                it.set(Result.success())
                val logger = getStore()
                val bytes = byteArrayOf()
                for (i in 21 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 255).toByte()
                logger.warn(String(bytes, Charsets.UTF_8) + TextDecoder.decode(byteArrayOf(), 91) + result + ')')
                // 未成功时，根据 AdRegistry 的状态在 15 秒或 30 分钟后再次执行
                WorkScheduler.scheduleSdkConfigUpdate(if (AdRegistry.getInstance().getConfig() == null) 15L else 1800L)
            }
        }
    }

    /**
     * Nothing runs on stop; the polling loop notices it through isStopped.
     */
    override fun onStopped() {
    }

    public companion object {
        /**
         * JvmField exposes the value as a static field to Java callers.
         */
        @JvmField
        val workTag: String = byteArrayOf().let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (14 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /**
         * storeName is built from workTag, which works because companion initializers run in
         * declaration order.
         */
        @JvmField
        val storeName: String = TextDecoder.decode(byteArrayOf(), 24) + workTag

        /**
         * The logger is looked up by storeName on every call rather than cached.
         */
        private fun getStore(): LoggerFactory.AdLogger = LoggerFactory.getLogger(storeName)
    }
}
