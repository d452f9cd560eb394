/*
 * A text view used as a tab that forwards window attach and detach, and any base text size, to its
 * TabHelper. It also switches its typeface style to bold when selected and back to normal when
 * not.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import textscale.tab.widget.helper.TabHelper

class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField val tabHelper: TabHelper= TabHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout preview skips the helper, but the super call above has already run.
        if (isInEditMode) {
            return
        }
        tabHelper.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        tabHelper.onDetach()
    }
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Keeps the current typeface family and changes only the style.
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }

    fun setBaseTextSize(size: Float) {
        tabHelper.applyTextSize(size)
    }

}
