package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The lock screens' settings popup: [build] makes a PopupWindow of [contentView] (or of the layout
 * [layoutId]) whose views [onViewListener] sets up; [showAt] places it against an anchor view.
 * [backgroundDimEnabled] is what the screens set (off): the window behind is not dimmed.
 */
class EasyPopup {
    lateinit var context: Context
    var contentView: View? = null
    var layoutId: Int = 0
    var backgroundDimEnabled: Boolean = false
    /** Whether the popup takes focus and closes on a touch outside it. */
    var focusAndOutsideEnabled: Boolean = false
    var onViewListener: ViewInitializer? = null
    var onDismissListener: PopupWindow.OnDismissListener? = null

    private var window: PopupWindow? = null

    interface ViewInitializer {
        fun initView(view: View, popup: EasyPopup)
    }

    fun build(): EasyPopup {
        val view = contentView ?: LayoutInflater.from(context).inflate(layoutId, null)
        contentView = view
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = focusAndOutsideEnabled
            isOutsideTouchable = focusAndOutsideEnabled
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener(onDismissListener)
        }
        onViewListener?.initView(view, this)
        return this
    }

    fun isShowing(): Boolean = window?.isShowing == true

    /**
     * Shows the popup at [anchor]: [vertical] 0 centred on it, 1 above, 2 below;
     * [horizontal] 0 centred on it, 1 to its left, 2 to its right.
     */
    fun showAt(anchor: View, vertical: Int, horizontal: Int) {
        val popup = window ?: return
        val view = popup.contentView
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (horizontal) {
            1 -> -view.measuredWidth
            2 -> anchor.width
            else -> (anchor.width - view.measuredWidth) / 2
        }
        val y = when (vertical) {
            1 -> -(anchor.height + view.measuredHeight)
            2 -> 0
            else -> -(anchor.height + view.measuredHeight) / 2
        }
        popup.showAsDropDown(anchor, x, y)
    }

    fun dismiss() {
        window?.dismiss()
    }
}
