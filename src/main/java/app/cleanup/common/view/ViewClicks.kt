package app.cleanup.common.view

import android.view.View
import app.network.check.setDebouncedClick as debounced

/** Hands clicks of this view to [listener], ignoring repeated clicks in quick succession. */
fun View.setDebouncedClick(listener: View.OnClickListener) = debounced(listener)
