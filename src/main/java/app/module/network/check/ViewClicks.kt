package app.module.network.check

import android.view.View
import app.network.check.setDebouncedClickAction as debouncedClick

/** Runs [listener] on a click of this view, at most once per 500 ms (see app.network.check). */
fun View.setDebouncedClickAction(listener: (View) -> Unit) = debouncedClick(listener)
