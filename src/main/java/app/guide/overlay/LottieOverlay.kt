package app.guide.overlay

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.base.di.AppComponentHolder

class LottieOverlay(
    var imageFolder: String = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 3),
    var animationFile: String = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 131),
    var loop: Boolean = true
) {

    /** The same as [removeFromParent], under the name the landing pages use. */
    fun remove(view: View?) = removeFromParent(view)

    /** The same as [showAnimation], under the name the landing pages use. */
    fun show(parent: ViewGroup, anchor: View, xOffset: Int, yOffset: Int, sizeDp: Float): View =
        showAnimation(parent, anchor, xOffset, yOffset, sizeDp)

    fun removeFromParent(view: View?) {
        if (view?.parent != null && view.parent is ViewGroup) {
            val parent = view.parent as ViewGroup
            parent.removeView(view)
        }
    }

    /**
     * Adds a Lottie animation to [parent], placed relative to [anchor]: starting at the
     * anchor's horizontal center and vertically centered on it, shifted by the offsets.
     */
    fun showAnimation(
        parent: ViewGroup,
        anchor: View,
        xOffset: Int,
        yOffset: Int,
        sizeDp: Float
    ): View {
        val parentPos = IntArray(2)
        val anchorPos = IntArray(2)
        parent.getLocationInWindow(parentPos)
        anchor.getLocationInWindow(anchorPos)

        val context = parent.context
        val animView = LottieAnimationView(context)
        animView.setImageAssetsFolder(imageFolder)
        animView.setAnimation(animationFile)
        if (loop) {
            animView.repeatCount = -1
        }
        animView.playAnimation()

        // dp -> px, rounded
        val widthPx = (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOO0o000(
            byteArrayOf(), 14, AppComponentHolder.baseAppComponent.context.resources
        ).density * sizeDp + 0.5f).toInt()
        val heightPx = (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOO0o000(
            byteArrayOf(), 14, AppComponentHolder.baseAppComponent.context.resources
        ).density * sizeDp + 0.5f).toInt()
        val lp = ViewGroup.LayoutParams(widthPx, heightPx)

        animView.x = (anchorPos[0] - parentPos[0] + anchor.width / 2 + xOffset).toFloat()
        animView.y = (anchorPos[1] - parentPos[1] + (anchor.height - heightPx) / 2 + yOffset).toFloat()
        parent.addView(animView, lp)
        return animView
    }

    /**
     * Shows the animation centred over [parent], as tall as it; without a parent there is nothing to show it in
     * and null is returned.
     */
    fun showAnimation(parent: ViewGroup?): View? {
        if (parent == null) return null
        return showAnimation(parent, parent, -parent.height / 2, 0, parent.height / parent.resources.displayMetrics.density)
    }
}
