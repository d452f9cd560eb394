/*
 * Reports a click to the suspense view's listener, passing the view, its position tag, its money
 * and true.
 */
package app.ui.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(
    val suspenseView: SuspenseMoneyView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (suspenseView.listener != null) {
            suspenseView.listener?.onMoneyClick(
                suspenseView,
                suspenseView.positionTag,
                suspenseView.money,
                true
            )
        }
    }
}
