/*
 * Flies copies of a source view's image across a root container to a target view's position and
 * size, optionally several copies one after another. Window coordinates of the root, source and
 * target are turned into root-relative Bounds. An ImageView showing the source image is added to
 * the root and animated by a FloatAnimator. Each ratio the animator reports is turned into the
 * flying view's position and layout size by updateViewBounds. When the animation ends the flying
 * view is removed, and only the first copy reports to the caller's FlyListener.
 */
package app.anim.fly

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.fly.tween.FloatAnimator
import app.http.callback.ResponseParser

object FlyAnimator {
    /**
     * Callbacks for one fly animation; update receives the same ratio that drives the view bounds.
     */
    interface FlyListener {
        fun onAnimationStart(animation:Animator)
        fun update(fraction: Float)
        fun onAnimationEnd(animation:Animator)
    }

    /**
     * Lets a source view supply the image to fly; it is checked before the ImageView and
     * background fallbacks.
     */
    interface DrawableProvider{
        fun getDrawable():Drawable?
    }

    /**
     * A mutable rectangle given as a left and top position in root-relative pixels plus a width
     * and height.
     */
    class Bounds(var left: Int, var top: Int, var width: Int, var height: Int){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false

            return left == other.left &&
                    top == other.top &&
                    width == other.width &&
                    height == other.height
        }

        /**
         * Combines the four fields with the usual factor of 31, consistent with equals.
         */
        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        /**
         * Appends left, top, width and height after separator strings, then passes the builder to
         * a helper that produces the final text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 198)).append(left)
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 128)).append(top)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 168)).append(width)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 49)).append(height)
            return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 115, builder)
        }


    }

    /**
     * Linearly interpolates each field; for example, left going from 0 to 100 at a fraction of
     * 0.25 gives 25. Width and height are truncated by toInt.
     */
    fun updateViewBounds(fromView: View, start: Bounds, end: Bounds, fraction: Float) {
        val  left = start.left + ( end.left-start.left) * fraction
        val  top = start.top + ( end.top-start.top) * fraction
        val width =start.width + ( end.width-start.width) * fraction
        val height = start.height + ( end.height - start.height) * fraction
        // x and y are in the parent's coordinates, so the bounds must be relative to the view's
        // parent, which is rootLayout here.
        fromView.x  = left
        fromView.y  = top
        val lp = fromView.layoutParams
        lp.width = width.toInt()
        lp.height = height.toInt()
        // Reassigning layoutParams requests a new layout, so the size change takes effect on this
        // frame.
        fromView.layoutParams  = lp

    }


    /**
     * Each copy starts 200 ms after the previous one; num = 3 gives delays of 0, 200 and 400 ms. A
     * num of zero or less is logged and nothing runs.
     */
    fun startFlyAnimation(
        rootLayout: ViewGroup?,
        fromView: View?,
        toView: View?,
        num: Int,
        flyListener: FlyListener,
    ) {
        if (num <= 0) {
            Log.w(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),113), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),55)+ num)
            return
        }
        for (i in 0 until num) {
            // Only the first copy forwards callbacks, so onAnimationEnd fires when the first copy
            // lands, while later copies are still flying.
            val  listener = if(i==0){ flyListener}else {null}

            animateCoinFly(rootLayout, fromView, toView, i * 200L, listener)
        }
    }


    /**
     * Does nothing but log if any view is null or the delay is negative; negative delays cannot
     * come from startFlyAnimation.
     */
    private fun  animateCoinFly( rootLayout: ViewGroup?, fromView: View?, toView: View?,delay:Long, flyListener: FlyListener?) {
        // 参数校验
        if (rootLayout == null || fromView == null || toView == null) {
            Log.w( o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),245),o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),117)+ rootLayout+o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),9)+fromView+ o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),169)+toView)
            return
        }
        if(delay<0){
            Log.w( o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),28),oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),133)+delay )
            return
        }

        // 获取屏幕位置
        val rootLayoutLocation = IntArray(2)
        val fromViewLocation = IntArray(2)
        val toViewLocation = IntArray(2)

        // Window coordinates are subtracted from one another; a root at (0, 100) and a source at
        // (40, 300) give a start of (40, 200).
        rootLayout.getLocationInWindow(rootLayoutLocation)
        fromView.getLocationInWindow(fromViewLocation)
        toView.getLocationInWindow(toViewLocation)



        // 计算相对于根容器的位置
        val startX = fromViewLocation[0] - rootLayoutLocation[0]
        val startY = fromViewLocation[1] - rootLayoutLocation[1]
        val endX = toViewLocation[0] - rootLayoutLocation[0]
        val endY = toViewLocation[1] - rootLayoutLocation[1]

        // Sizes are read at call time, so views that have not been laid out yet give zero width
        // and height.
        val fromRect = Bounds( startX, startY, fromView.width, fromView.height)
        val toRect = Bounds( endX, endY, toView.width, toView.height)
        // 创建飞行图标
        val flyingView = ImageView(rootLayout.context)
        // 克隆View的图像
        if (fromView is DrawableProvider) {
            flyingView.setImageDrawable((fromView as DrawableProvider).getDrawable())
        } else if (fromView is ImageView) {
            val imageView: ImageView = fromView as ImageView
            flyingView.setImageDrawable(imageView.getDrawable())
        } else {
            flyingView.setBackground(fromView.background)
        }

        flyingView.x=fromRect.left.toFloat()
        flyingView.y=fromRect.top.toFloat()
        // The view is added at the source's position and size, so the first frame covers the
        // source view.
        rootLayout.addView(flyingView, ViewGroup.LayoutParams( fromRect.width, fromRect.height))


        // 创建动画
        val activity   =ResponseParser.findActivity(fromView.context)
        val animator  = activity?.let {
            FloatAnimator(
                activity,
                object : AnimListener {
                    override fun start(animator: Animator) {
                        flyListener?.onAnimationStart(animator)
                    }

                    override fun end(animator: Animator) {
                        // The flying view is removed before the caller is told the animation
                        // ended.
                        rootLayout.removeView(flyingView)
                        flyListener?.onAnimationEnd(animator)
                    }

                    override fun update(ratio: Float) {
                        updateViewBounds( flyingView, fromRect, toRect, ratio)
                        flyListener?.update(ratio)

                    }
                }

            )
        }
        // updateViewBounds maps a ratio of 0 to fromRect and 1 to toRect, matching the 0f and 1f
        // passed here; the interpolator eases the motion at both ends.
        animator?.startAnimation(delay, 800, AccelerateDecelerateInterpolator(), 0f, 1f)


    }
}
