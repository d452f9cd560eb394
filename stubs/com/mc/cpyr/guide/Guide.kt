/*
 * Stand-in for the guide-view library (package com.mc.cpyr.guide: Guide, Guide.Builder and its listeners), which is
 * not served. Replaces the library's overlay: a dimmed layer over the activity with the target view's area left
 * clickable, the added components placed beside the target, and show/dismiss reported. Only the members the app calls.
 */
package com.mc.cpyr.guide

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.widget.guide.view.component.GuideComponent

class Guide private constructor(
    private val config: Configuration,
    private val components: List<GuideComponent>,
    private val visibilityListener: OnVisibilityChangedListener?,
    private val targetClickListener: OnTargetClickListener?,
) {

    /** How the guide is drawn: the target, the mask's alpha (0..255), the highlight's corner and padding. */
    class Configuration {
        var targetView: View? = null
        var alpha: Int = 255
        /**
         * Stored but never drawn in this stub: the mask is one flat colour over the target, with
         * no cut-out highlight as the library draws.
         */
        var highlightCorner: Int = 0
        var highlightPadding: Int = 0
        var overlayTarget: Boolean = false
        var outsideTouchable: Boolean = true
    }

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    interface OnTargetClickListener {
        fun onClick(view: View)
    }

    private var layer: FrameLayout? = null

    val isShowing: Boolean get() = layer != null

    /** Lays the guide over [activity]'s window. */
    fun show(activity: Activity) {
        if (layer != null) return
        val decor = activity.window.decorView as ViewGroup
        val layer = FrameLayout(activity)
        layer.setBackgroundColor(Color.argb(config.alpha, 0, 0, 0))
        layer.isClickable = true
        layer.setOnClickListener { if (config.outsideTouchable) dismiss() }

        val target = targetRect(decor)
        config.targetView?.let { targetView ->
            val hit = View(activity)
            // The hit view is transparent, so the target stays dimmed under the mask and only its
            // taps reach the listener.
            hit.setOnClickListener { targetClickListener?.onClick(targetView) }
            layer.addView(hit, FrameLayout.LayoutParams(target.width(), target.height()).apply {
                leftMargin = target.left
                topMargin = target.top
            })
        }
        val inflater = LayoutInflater.from(activity)
        val density = activity.resources.displayMetrics.density
        for (component in components) {
            val view = component.createView(inflater)
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            placeBeside(params, target, view.measuredWidth, view.measuredHeight, component, density)
            layer.addView(view, params)
        }
        decor.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.layer = layer
        visibilityListener?.onShown()
    }

    /** Takes the guide off its window. */
    fun dismiss() {
        val layer = layer ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        this.layer = null
        visibilityListener?.onDismiss()
    }

    private fun targetRect(decor: ViewGroup): Rect {
        val view = config.targetView ?: return Rect()
        val at = IntArray(2)
        val decorAt = IntArray(2)
        view.getLocationInWindow(at)
        decor.getLocationInWindow(decorAt)
        val left = at[0] - decorAt[0] - config.highlightPadding
        val top = at[1] - decorAt[1] - config.highlightPadding
        return Rect(
            left, top,
            left + view.width + 2 * config.highlightPadding,
            top + view.height + 2 * config.highlightPadding
        )
    }

    private fun placeBeside(
        params: FrameLayout.LayoutParams, target: Rect, width: Int, height: Int,
        component: GuideComponent, density: Float,
    ) {
        val xOffset = (component.getXOffset() * density).toInt()
        val yOffset = (component.getYOffset() * density).toInt()
        val fit = component.getFitPosition()
        when (component.getAnchor()) {
            ANCHOR_LEFT, ANCHOR_RIGHT -> {
                params.leftMargin = if (component.getAnchor() == ANCHOR_LEFT) target.left - width else target.right
                params.topMargin = when (fit) {
                    FIT_START -> target.top
                    FIT_END -> target.bottom - height
                    else -> target.centerY() - height / 2
                }
            }
            else -> {
                params.topMargin = when (component.getAnchor()) {
                    ANCHOR_TOP -> target.top - height
                    ANCHOR_OVER -> target.top
                    else -> target.bottom
                }
                params.leftMargin = when (fit) {
                    FIT_START -> target.left
                    FIT_END -> target.right - width
                    else -> target.centerX() - width / 2
                }
            }
        }
        params.leftMargin += xOffset
        params.topMargin += yOffset
    }

    class Builder {
        val config = Configuration()
        private val components = ArrayList<GuideComponent>()
        private var visibilityListener: OnVisibilityChangedListener? = null
        private var targetClickListener: OnTargetClickListener? = null

        fun setTargetView(view: View): Builder = apply { config.targetView = view }

        fun setAlpha(alpha: Int): Builder = apply { config.alpha = alpha }

        fun setHighlightCorner(corner: Int): Builder = apply { config.highlightCorner = corner }

        fun setHighlightPadding(padding: Int): Builder = apply { config.highlightPadding = padding }

        fun setOutsideTouchable(touchable: Boolean): Builder = apply { config.outsideTouchable = touchable }

        fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener): Builder =
            apply { visibilityListener = listener }

        fun setOnTargetClickListener(listener: OnTargetClickListener): Builder = apply { targetClickListener = listener }

        fun addComponent(component: GuideComponent): Builder = apply { components.add(component) }

        fun create(activity: Activity): Guide =
            Guide(config, ArrayList(components), visibilityListener, targetClickListener)
    }

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
        const val FIT_START = 32
        const val FIT_END = 16
        const val FIT_CENTER = 48
    }
}
