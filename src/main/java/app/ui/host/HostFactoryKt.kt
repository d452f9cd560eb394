/*
 * Wraps any ViewGroup in a ViewGroupHost that targets that same group.
 */
package app.ui.host

import android.view.ViewGroup

fun ViewGroup.createHost() = ViewGroupHost(container = this)
