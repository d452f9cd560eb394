package app.widget

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

/**
 * Dismisses the sort popup when a touch lands outside of it.
 */
class SortPopTouchListener(val popWindow: SortPopWindow) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
            popWindow.dismiss()
        }
        return false
    }
}
