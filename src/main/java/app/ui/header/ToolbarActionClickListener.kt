/*
 * Forwards any click to the toolbar listener's wallet callback, and does nothing while no listener
 * is set.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarActionClickListener(
    val toolbar: CommonHeaderToolbar
) : View.OnClickListener {

    override fun onClick(v: View?) {
        toolbar.listener?.onWalletClick()
    }
}
