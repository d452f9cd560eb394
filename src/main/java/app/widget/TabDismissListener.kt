package app.widget

import android.widget.PopupWindow
import app.R
import com.vellafen.module.widget.TxTab

/**
 * Restores the tab's arrow icon once its popup is dismissed.
 */
class TabDismissListener(val tab: TxTab) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        tab.expandIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }
}
