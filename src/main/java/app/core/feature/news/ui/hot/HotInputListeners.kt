package app.core.feature.news.ui.hot

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.core.feature.news.R
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity

/** Clears the input box. */
class HotInputClickListener(private val activity: HotInputActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.input_edit).setText("")
    }
}

/** Submits the input box. */
class HotInputSubmitClickListener(private val activity: HotInputActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitInput()
    }
}

/** Submits the input box from the keyboard's action key. */
class HotInputEditorActionListener(private val activity: HotInputActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = activity.submitInput()
}

/** Shortly after the page opens: focuses the input box and shows the keyboard. */
class HotInputDelayedTask(private val activity: HotInputActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val edit = activity.findViewById<EditText>(R.id.input_edit)
        edit.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }
}
