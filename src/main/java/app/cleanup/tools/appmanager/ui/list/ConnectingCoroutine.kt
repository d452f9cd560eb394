package app.cleanup.tools.appmanager.ui.list

import android.text.Editable
import android.text.TextWatcher
import zi.r.go.AppManagerFragment

/** Hands the app manager's search text to its view model, where the tabs filter their lists by it. */
class ConnectingCoroutine(private val owner: AppManagerFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        owner.viewModel.hint.value = s?.toString() ?: ""
    }
}
