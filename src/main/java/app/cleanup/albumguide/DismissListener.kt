/*
 * Closes the given confirm fragment on every click of its view.
 */
package app.cleanup.albumguide

import android.view.View

class DismissListener(val mBaseActivity: CleanupConfirmFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        mBaseActivity.dismiss()
    }
}
