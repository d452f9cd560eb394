/*
 * Click listener that hands its stored WifiInfo2 to the stored action, ignoring the view.
 */
package ui

import android.view.View
import app.network.receiver.WifiInfo2

class ClickHandler(val action: (WifiInfo2) -> Unit, val payload: WifiInfo2) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.invoke(payload)
    }
}
