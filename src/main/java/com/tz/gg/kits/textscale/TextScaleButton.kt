/*
 * Button whose text size is driven by a TextScaler created in the constructor. The scaler is
 * attached when the view joins a window, and its listener is removed from the ProgressModel bus on
 * detach; both steps are skipped in layout-editor preview.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.progress.model.ProgressModel
import app.base.common.ui.textscale.TextScaler

class TextScaleButton : AppCompatButton {

    @JvmField
    val scaler: TextScaler

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors both delegate here, so scaler is set on every
     * construction path, after super has built the view it wraps.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaler = TextScaler(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            scaler.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            ProgressModel.holder.bus.unregister(scaler.listener)
        }
    }

    /**
     * 设置基础字体大小
     */
    fun setBaseTextSize(textSize: Float) {
        scaler.baseTextSize = textSize
        scaler.unit = TypedValue.COMPLEX_UNIT_SP
        // The base size is multiplied by the current scale, so a base of 14 with scale 1.5 is
        // shown at 21sp.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * scaler.scale)
    }
}
