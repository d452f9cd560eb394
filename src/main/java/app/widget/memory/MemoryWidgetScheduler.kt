/*
 * Schedules one-off background refreshes of the memory widget through WorkManager, gated by the
 * updatesEnabled flag.
 */
package app.widget.memory

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork

import support.text.StringDecoder as StringCipher

import java.util.concurrent.TimeUnit

object MemoryWidgetScheduler {

    /**
     * Defaults to false, so scheduleUpdates does nothing until a caller sets it.
     */
    @JvmField
    var updatesEnabled: Boolean = false


    // 以唯一任务（替换已有任务）的方式调度小组件更新，可选初始延迟（秒）
    fun scheduleUpdates(context: Context, initialDelaySeconds: Long) {
        if (!updatesEnabled) return

        val builder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)

        // A delay of zero or less runs the work as soon as WorkManager allows.
        val workRequest = if (initialDelaySeconds > 0) {
            builder.setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS).build()
        } else {
            builder.build()
        }

        // REPLACE under one unique name cancels any request still pending, so repeated calls
        // restart the delay instead of stacking runs.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                StringCipher.decrypt(byteArrayOf(), 131),
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }


}
