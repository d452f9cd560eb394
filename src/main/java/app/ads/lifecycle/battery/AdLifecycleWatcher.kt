/*
 * Watches activity stop and resume callbacks to decide when to open an ad dialog. On a stop with
 * nothing pending, it records the time and marks an ad pending only when
 * ProcessUtils.isMainProcess() returns false. On the next resume, showAd runs if an ad is pending,
 * more than 20000 ms have passed since that stop, and the activity is both a FragmentActivity and
 * a ProgressObserver. showAd opens the dialog through AdDialogOpener, and StatusConsumer receives
 * the result.
 */
package app.ads.lifecycle.battery

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ads.lifecycle.dialog.open.AdDialogOpener
import app.fragment.util.Logger
import app.fragment.util.ProcessUtils
import app.core.resids.ui.progress.ProgressObserver
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder as ByteUtil

class AdLifecycleWatcher : Application.ActivityLifecycleCallbacks {
    @JvmField
    var adPending = false
    @JvmField
    var lastStopTime: Long = 0

    companion object {
        init {
            ByteUtil.decodeString(byteArrayOf(), 106)
        }

        @JvmField
        val watcherFactory = lazy {
            AdLifecycleWatcher()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.logError(
            ByteUtil.decodeString(byteArrayOf(), 11),
            ByteDecoder.decode(
                byteArrayOf(),
                131
            ) + adPending + ByteUtil.decodeString(
                byteArrayOf(),
                61
            ) + (System.currentTimeMillis() - lastStopTime)
        )
        // For example, a stop at time T followed by a resume at T+25000 passes this check, while a
        // resume at exactly T+20000 does not.
        if (adPending && System.currentTimeMillis() - lastStopTime > 20000
            && activity is FragmentActivity
            && activity is ProgressObserver
        ) {
            showAd(activity)
        }
        // Cleared on every resume, even when the checks fail, so a pending ad never carries past
        // the next resumed activity.
        adPending = false
    }

    fun showAd(activity: FragmentActivity) {
        Logger.logError(
            ByteDecoder.decode(
                byteArrayOf(),
                201
            ),
            ByteDecoder.decode(
                byteArrayOf(),
                220
            )
        )
        val scene = ByteUtil.decodeString(
            byteArrayOf(),
            200
        )
        AdDialogOpener.open(activity, scene, StatusConsumer)
    }

    override fun onActivityStopped(activity: Activity) {
        // While an ad is pending, later stops leave lastStopTime at the earlier stop.
        if (!adPending) {
            adPending = !ProcessUtils.isMainProcess()
            lastStopTime = System.currentTimeMillis()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

}
