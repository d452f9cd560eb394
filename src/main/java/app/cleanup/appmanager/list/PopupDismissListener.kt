package app.cleanup.appmanager.list

import ByteUtil.StringDecoder.StringDecoder
import android.widget.PopupWindow
import app.cleanup.appmanager.ResIds
import support.text.StringDecoder as ByteDecoder
import cleanup.appmanager.go.AppManagerFragment

/**
 * Resets the tab view when the popup is dismissed; the tab index depends on
 * which popup [popupType] names. Other values are a no-op.
 */
class PopupDismissListener(
    @JvmField val activity: AppManagerFragment,
    @JvmField val popupType: String
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (this.popupType == ByteDecoder.decode(byteArrayOf(), 224)) {
            this.activity.setTabView(
                ResIds.app_manager_pop_up,
                1
            )
        } else if (this.popupType == StringDecoder.decode(byteArrayOf(), 152)) {
            this.activity.setTabView(
                ResIds.app_manager_pop_up,
                0
            )
        }
    }
}
