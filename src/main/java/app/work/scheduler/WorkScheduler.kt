/*
 * Schedules several one-time background jobs through WorkManager. Each schedule method returns
 * early while disabled is set, builds a request with buildWorkRequest, enqueues it as unique work
 * under a fixed name with REPLACE, and then logs the delay it used. scheduleAliveCheck works
 * differently: it asks WorkManager for the existing unique work and, once that future completes,
 * lets WorkStateChecker decide on an IO thread whether to enqueue again. The disabled flag and the
 * context from AppComponentHolder are the only state the methods share.
 */
package app.work.scheduler

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.common.lib.base.app.component.AppComponentHolder
import com.google.common.util.concurrent.ListenableFuture
import app.console.report.AppProxy
import app.ad.executor.TaskExecutor
import support.text.StringDecoder as ByteStringDecoder
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import oo00ooOo.o0000O.o0OOOoo
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 任务调度中心，任务都从这里调度
 */
object WorkScheduler {
    /**
     * Returns the object itself, so Java callers can write WorkScheduler.getInstance().
     */
    @JvmStatic val instance: WorkScheduler get() = this

    /**
     * Read from AppComponentHolder on every access rather than cached, so the component must be
     * ready before any schedule call.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    /**
     * MONTH is zero-based, so one is added; no field is zero-padded, so 9:07:03 is written as
     * 9:7:3.
     */
    @JvmStatic
    fun formatCalendar(calendar: Calendar) =
        "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} ${calendar[Calendar.HOUR_OF_DAY]}:" +
                "${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"


    // 与当前秒数的差值，差值为 0 时返回原值
    @JvmStatic
    fun secondsDelta(seconds: Int): Int {
        // With seconds = 10 and a current second of 25, delta is 15; with seconds = 25 at second
        // 25, delta is 0 and 25 is returned.
        val it = Calendar.getInstance().get(Calendar.SECOND)
        val delta = Math.abs(seconds - it)
        return if (delta > 0) delta else seconds
    }

    /**
     * Only checked before enqueuing; nothing here cancels work that is already queued when it is
     * set.
     */
    @JvmField
    var disabled = false

    /**
     * 检查任务是否处于已结束状态，如果结束了，
     * 就继续调度一个新的任务
     */
    fun scheduleAliveCheck(delaySeconds: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        // Returns a ListenableFuture, so the state is not known yet when this method returns.
        val infos = workManager.getWorkInfosForUniqueWork(AliveStWork.logTag)

        val checker = WorkStateChecker(
            infos, delaySeconds, workManager
        )
        val handler = TaskExecutor(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // The checker runs once the query finishes, on a TaskExecutor backed by the RxJava io
        // scheduler, so the method itself never blocks.
        infos.addListener(checker, handler)
    }

    fun scheduleOlCfgUpdate(delaySeconds: Long) {
        if (disabled) return
        val workRequest = OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java)
            .buildWorkRequest(delaySeconds)
            .build()
        val wm = WorkManager.getInstance(context)
        // REPLACE cancels any pending or running work with the same name, so the latest call's
        // delay wins.
        wm.enqueueUniqueWork(
            OlCfgUpdateWork.workName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        AppProxy.getLogger()
            .debug(o0OOOoo.oOoOO0(byteArrayOf(), 220) + delaySeconds + o0OOOoo.oOoOO0(byteArrayOf(), 166))
    }

    /**
     * Adds a connected-network constraint and linear backoff starting at 15 seconds, so retries
     * wait about 15, 30, 45 seconds. let returns the last expression, the builder itself. A delay
     * of zero or less sets no initial delay.
     */
    fun OneTimeWorkRequest.Builder.buildWorkRequest(delaySeconds: Long): OneTimeWorkRequest.Builder = let {
        val criteria = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        it.setConstraints(criteria)
        it.setBackoffCriteria(
            BackoffPolicy.LINEAR,
            15,
            TimeUnit.SECONDS
        ).let { u ->
            if (delaySeconds > 0)
                u.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            else u
        }
    }

    fun scheduleAppAlive(delaySeconds: Long) {
        if (disabled) return
        val wm = WorkManager.getInstance(context)
        val workRequest = OneTimeWorkRequest.Builder(AppAliveWork::class.java)
            .buildWorkRequest(delaySeconds)
            .build()
        wm.enqueueUniqueWork(
            AppAliveWork.workTag,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        AppProxy.getLogger()
            .debug(ByteStringDecoder.decode(byteArrayOf(), 13) + delaySeconds + o0OOOoo.oOoOO0(byteArrayOf(), 24))
    }

    fun scheduleSdkMmc(delaySeconds: Long) {
        if (disabled) return
        val wm = WorkManager.getInstance(context)
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SdkMMCWork::class.java)
            .buildWorkRequest(delaySeconds)
            .build()
        // Unlike the other methods, the unique name comes from a decoded string instead of a
        // constant on the work class.
        wm.enqueueUniqueWork(
            ByteStringDecoder.decode(byteArrayOf(), 99),
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        AppProxy.getLogger()
            .debug(ByteStringDecoder.decode(byteArrayOf(), 97) + delaySeconds + o0OOOoo.oOoOO0(byteArrayOf(), 96))
    }

    fun scheduleSdkConfigDog(delaySeconds: Long) {
        if (disabled) return
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java)
            .buildWorkRequest(delaySeconds)
            .build()
        val wm = WorkManager.getInstance(context)
        wm.enqueueUniqueWork(
            SdkConfigDogWork.TAG,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        AppProxy.getLogger()
            .debug(ByteStringDecoder.decode(byteArrayOf(), 203) + delaySeconds + ByteStringDecoder.decode(byteArrayOf(), 113))
    }

    fun scheduleSdkConfigUpdate(delaySeconds: Long) {
        if (disabled) return
        val wm = WorkManager.getInstance(context)
        val workRequest = OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java)
            .buildWorkRequest(delaySeconds)
            .build()
        wm.enqueueUniqueWork(
            SdkConfigUpdateWork.storeName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        AppProxy.getLogger()
            .info(o0OOOoo.oOoOO0(byteArrayOf(), 91) + delaySeconds + o0OOOoo.oOoOO0(byteArrayOf(), 147))
    }

    /**
     * Runnable that receives the unique-work query for the alive work and re-enqueues that work
     * only when no earlier run is still active.
     */
    class WorkStateChecker(
        val future: ListenableFuture<List<WorkInfo>>,
        val delaySeconds: Long,
        val workManager: WorkManager
    ) : Runnable {

        override fun run() {
            // Only the first entry is examined. A failed or cancelled get, or an empty list,
            // yields null and counts as finished, which leads to a new enqueue.
            val work = runCatching { future.get().firstOrNull() }.getOrNull()
            val isClean = work == null || work.state.isFinished
            // Skipping here keeps REPLACE from cancelling an alive work that is still enqueued,
            // blocked or running.
            if (!isClean) {
                AppProxy.getLogger().info(AliveStWork.logTag + o0OOOoo.oOoOO0(byteArrayOf(), 167))
                return
            }

            // 重新调度时不带任何约束
            workManager.enqueueUniqueWork(
                AliveStWork.logTag,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(AliveStWork::class.java)
                    .buildWorkRequest(delaySeconds)
                    .setConstraints(Constraints.NONE)
                    .build()
            )
            // The later setConstraints call overrides the network constraint from
            // buildWorkRequest, while the backoff and the initial delay stay in place.
            AppProxy.getLogger()
                .debug(ByteStringDecoder.decode(byteArrayOf(), 244) + delaySeconds + ByteStringDecoder.decode(byteArrayOf(), 1))
        }
    }
}
