/*
 * Forwards every ViewTarget call to the target held in the inherited value. When no target is set,
 * it logs an info line through AndroidLogger and returns false. A shared instance is created
 * lazily through ArrayViews.lazyOf.
 */
package app.android

import android.widget.ImageView
import app.net.client.ValueHolder
import support.kit.core.util.ArrayViews

class ViewTargetCore : ValueHolder<ViewTarget>(), ViewTarget {

    companion object {
        val instance by ArrayViews.lazyOf { ViewTargetCore() }

        init {
            // Result is discarded.
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 57)
        }
    }

    /**
     * Passes index as both the aspectRatio and the index argument, so showAt(v, d, 3) becomes
     * show(v, d, 3, 3, 0, 0).
     */
    fun showAt(view: ImageView, data: Any, index: Int = 0, width: Int = 0, height: Int = 0): Boolean =
        show(view, data, index, index, width, height)

    override fun show(view: ImageView, data: Any, aspectRatio: Int, index: Int, width: Int, height: Int): Boolean {
        return target()?.show(view, data, aspectRatio, index, width, height) ?: false
    }

    override fun showDeferred(view: ImageView, data: Any, aspectRatio: Int, index: Int, width: Int, height: Int): Boolean {
        return target()?.showDeferred(view, data, aspectRatio, index, width, height) ?: false
    }

    private fun target(): ViewTarget? {
        val target = value ?: run {
            AndroidLogger.info(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 249),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 187)
            )
            // This returns from target itself, not just from run, so the callers' elvis turns the
            // null into false.
            return null
        }

        return target
    }
}
