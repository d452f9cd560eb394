package app.scenes.common.ext

import android.view.View
import app.network.check.setDebouncedClickAction as debounced

/** Runs [listener] on clicks of this view, ignoring repeated clicks in quick succession. */
fun View.setDebouncedClickAction(listener: (View) -> Unit) = debounced(listener)

/** Runs [listener] on clicks of [view], ignoring repeated clicks in quick succession. */
@JvmName("setDebouncedClickActionOn")
fun setDebouncedClickAction(view: View, listener: (View) -> Unit) = view.debounced(listener)
