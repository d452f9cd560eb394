package app.wifi.common.ext

import android.view.View
import app.network.check.setDebouncedClickAction as debounced

/** Runs [listener] on clicks of [view], ignoring repeated clicks in quick succession. */
fun setDebouncedClickAction(view: View, listener: (View) -> Unit) = view.debounced(listener)
