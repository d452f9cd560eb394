/*
 * A ParcelableState subclass passing a type plus defaulted priority, hidden and enabled values to
 * its parent constructor.
 */
package app.prefs.model

import android.annotation.SuppressLint
import app.config.model2.ParcelableState

@SuppressLint("ParcelCreator")
class SourceInfo(
    type: Int,
    priority: Long = 0L,
    hidden: Boolean = false,
    enabled: Boolean = false,
) : ParcelableState(type, priority, hidden, enabled) {
}
