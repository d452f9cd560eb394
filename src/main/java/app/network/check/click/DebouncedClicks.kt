package app.network.check.click

import android.view.View
import app.network.check.setDebouncedClickAction as setDebouncedClick

/** [view]'s clicks, at most one per 500 ms, run [listener] (the View extension, called with the view first). */
fun setDebouncedClickAction(view: View, listener: (View) -> Unit) = view.setDebouncedClick(listener)
