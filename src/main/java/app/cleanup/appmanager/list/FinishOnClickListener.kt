package app.cleanup.appmanager.list

import android.view.View
import cleanup.appmanager.go.AppManagerFragment

/**
 * Finishes [AppManagerFragment] when the view is clicked.
 */
class FinishOnClickListener(@JvmField val activity: AppManagerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        this.activity.finish()
    }
}
