/*
 * Schedules a one-off background refresh of the speed widget through WorkManager, gated by the
 * active flag. Because the work is enqueued under one unique name with REPLACE, each push cancels
 * any pending request, and only the latest one stays.
 */
package app.widget.views

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdater {

    /**
     * It starts false, so push does nothing until this is set true.
     */
    var active = false


    fun push(context: Context, delaySeconds: Long) {
        if(!active) {
            return
        }
        val request = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
        // When the delay is zero or negative, no initial delay is set and the work can run
        // immediately.
        if(delaySeconds > 0) {
            request.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        WorkManager.getInstance(context).enqueueUniqueWork(
            ByteStringDecoder.decode(byteArrayOf(), 178), ExistingWorkPolicy.REPLACE, request.build())
    }
}
