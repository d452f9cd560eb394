package ads.core.view.ext

import android.view.View

/** Runs [action] when the view is clicked. */
fun View.onViewClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
