package app.main.common.ext

import android.view.View
import app.network.check.setDebouncedClickAction as debouncedClickAction

/** Runs [listener] on clicks of this view, at most once in 500 ms. */
fun View.setDebouncedClickAction(listener: (View) -> Unit) = debouncedClickAction(listener)
