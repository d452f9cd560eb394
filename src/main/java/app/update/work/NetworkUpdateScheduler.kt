/*
 * Schedules a one-off NetworkUpdate worker through WorkManager, with an optional delay, under a
 * fixed unique work name. Both overloads take the same path, and each call replaces any request
 * still pending under that name. The volatile fields are shared flags that any thread can read or
 * write without locking.
 */
package app.update.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.AppComponentHolder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

object NetworkUpdateScheduler {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    @JvmField
    @Volatile
    var enabled = true
    @JvmField @Volatile var networkConnected = true // whether the last NetworkUpdate check reached the network
    /**
     * Widens the Int to Long and delegates, so both overloads schedule identically.
     */
    @JvmStatic fun scheduleNetworkUpdate(delaySeconds: Int) = scheduleNetworkUpdate(delaySeconds.toLong()) // StartWorkAction passes WorkScheduler.secondsDelta's Int


    /**
     * 延迟（s）
     */
    @JvmStatic
    fun scheduleNetworkUpdate(delaySeconds: Long) {
        // 构建一次性请求+延迟时间
        var builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A delay of zero or less skips setInitialDelay, so the work can run as soon as
        // WorkManager allows.
        if (delaySeconds > 0) {
            builder = builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }

        // 给请求添加标签
        builder.addTag(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 219))
        val request = builder.build()

        // 替换同名旧任务并入队
        WorkManager.getInstance(context).apply {
            // REPLACE cancels existing work with this unique name before enqueueing. For example,
            // a call with 30 followed by a call with 5 leaves only the 5-second request.
            enqueueUniqueWork(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 45), ExistingWorkPolicy.REPLACE, request)
        }
    }

}
