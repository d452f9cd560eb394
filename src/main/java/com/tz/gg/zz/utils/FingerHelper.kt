/*
 * Places a Lottie animation over a target view inside a container. The constructor registers the
 * helper with the owner's lifecycle. showOver builds the animation view from the helper's asset
 * folder, animation asset and repeat flag, positions it relative to the target, adds it to the
 * container and keeps it in animView. clearAnim cancels that stored animation, and
 * removeFromParent detaches any given view from a ViewGroup parent.
 */
package com.tz.gg.zz.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class FingerHelper(private var imageAssetsFolder: String, private var animationAsset: String, private var repeat: Boolean, val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    companion object {
        @JvmStatic
        fun showOver(finger: FingerHelper, container: ViewGroup, over: View, xOffset: Int = 0, yOffset: Int = 0, sizeDP: Float = 60f): View {
            val containerLocation = IntArray(2)
            container.getLocationInWindow(containerLocation)
            val overLocation = IntArray(2)
            over.getLocationInWindow(overLocation)

            // 插入 Lottie 动画
            val fingerView = LottieAnimationView(container.context)
            fingerView.imageAssetsFolder = finger.imageAssetsFolder
            fingerView.setAnimation(finger.animationAsset)
            if (finger.repeat) fingerView.repeatCount = LottieDrawable.INFINITE
            fingerView.playAnimation()
            finger.animView = fingerView
            // Converts sizeDP to pixels with rounding, so 60dp at density 2.0 gives 120;
            // offsetSize always equals fingerSize.
            val fingerSize = (sizeDP * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val offsetSize = (sizeDP * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Both locations are in window coordinates, so subtracting the container's gives a
            // position inside it. x puts the animation's left edge at the target's horizontal
            // center, while y centers an offsetSize-tall box on the target vertically.
            finger.animView!!.x = (overLocation[0] - containerLocation[0] + over.width / 2 + xOffset).toFloat()
            finger.animView!!.y =
                (overLocation[1] - containerLocation[1] + (over.height - offsetSize) / 2 + yOffset).toFloat()
            val layoutParams = ViewGroup.LayoutParams(fingerSize, fingerSize)
            container.addView(finger.animView, layoutParams)
            return finger.animView!!
        }
    }

    private var animView: LottieAnimationView? = null

    fun removeFromParent(view: View?) {
        view ?: return
        view.parent?.let { if (it is ViewGroup) it.removeView(view) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animView?.cancelAnimation()
    }
}
