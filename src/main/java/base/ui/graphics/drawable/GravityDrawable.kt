package base.ui.graphics.drawable

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.view.Gravity

/** Draws [drawable] at its intrinsic size placed in the bounds by [gravity] (fills the bounds with no gravity). */
class GravityDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    var gravity: Int = Gravity.NO_GRAVITY

    private val placed = Rect()

    override fun draw(canvas: Canvas) {
        val inner = drawable ?: return
        if (gravity == Gravity.NO_GRAVITY) {
            inner.bounds = bounds
        } else {
            val w = inner.intrinsicWidth.takeIf { it > 0 } ?: bounds.width()
            val h = inner.intrinsicHeight.takeIf { it > 0 } ?: bounds.height()
            Gravity.apply(gravity, w, h, bounds, placed)
            inner.bounds = placed
        }
        inner.draw(canvas)
    }
}
