/*
 * Handles a dialog button click by calling saveTimestamp(false) on LockPolicy, reporting an event
 * against the hosting fragment, then finishing that fragment's activity if it is a BaseActivity.
 */
package app.lockscreen.dialog

import android.content.DialogInterface

import app.stats.event.track.page.log.FragmentReporter
import app.startup.tasks.LockPolicy
import core.base.BaseActivity
import support.text.StringDecoder as ByteDecoder

class DialogCloseListener(@JvmField val fragment: NewsHostFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        LockPolicy.instance.saveTimestamp(false)
        FragmentReporter.report(fragment, ByteDecoder.decode(byteArrayOf(), 218))
        (fragment.activity as? BaseActivity)?.apply {
            finish()
            // Passing 0 for both animations straight after finish() removes the exit transition,
            // so the activity closes without animating.
            overridePendingTransition(0, 0)
        }
    }
}
