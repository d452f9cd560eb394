/*
 * Finishes the toolbar's Activity on click; if the toolbar's context is not an Activity, nothing
 * happens.
 */
package app.scan.ui

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarBackListener(val toolbar: Toolbar) : View.OnClickListener {
    override fun onClick(v: View) {
        if (toolbar.context is Activity) (toolbar.context as Activity).finish()
    }
}
