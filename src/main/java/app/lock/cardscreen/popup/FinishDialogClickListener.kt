/*
 * Handles a click on the popup's finish dialog by saving a LockPolicy timestamp with false and
 * reporting an event for the fragment. It then closes the host activity without an exit animation.
 */
package app.lock.cardscreen.popup

import android.content.DialogInterface
import app.common.core.ui.base.activity.BaseActivity
import app.startup.tasks.LockPolicy
import app.stats.event.track.page.log.FragmentReporter
import support.text.StringDecoder as ByteDecoder

class FinishDialogClickListener(val fragment: PopupFragment):  DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        LockPolicy.instance.saveTimestamp(false)
        FragmentReporter.report(fragment, ByteDecoder.decode(byteArrayOf(), 170))
        // The activity is null once the fragment is detached, and the `is` check fails on null, so
        // nothing is finished then.
        val host = fragment.activity
        if (host is BaseActivity) {
            host.finish(); host.overridePendingTransition(0, 0)
        }
    }
}
