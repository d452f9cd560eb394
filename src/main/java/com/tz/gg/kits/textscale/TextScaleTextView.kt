/*
 * Text view counterpart of the scaling button, with the same lifecycle. A TextScaler built in the
 * constructor is attached on window attach, and its listener is removed from the ProgressModel bus
 * on detach; both steps are skipped in edit mode. Each of these callbacks also writes a log line
 * before that step.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.progress.model.ProgressModel
import app.log.Logger
import app.base.common.ui.textscale.TextScaler
import support.text.StringDecoder

class TextScaleTextView : AppCompatTextView {

    @JvmField
    val scaler: TextScaler

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaler = TextScaler(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The log call comes before the edit-mode check, so it runs in preview as well.
        Logger.info(StringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 255))
        if (!isInEditMode) {
            scaler.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info(StringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 167))
        if (!isInEditMode) {
            // Removes the scaler's listener from the shared bus; attach() runs again if the view
            // is reattached.
            ProgressModel.holder.bus.unregister(scaler.listener)
        }
    }

    /**
     * 设置基础字体大小
     */
    fun setBaseTextSize(textSize: Float) {
        scaler.baseTextSize = textSize
        scaler.unit = TypedValue.COMPLEX_UNIT_SP
        // A base of 12 with scale 2 is applied as 24sp; the base and unit are kept on the scaler.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * scaler.scale)
    }

    companion object {
        // Runs once when the class is loaded; the decoded value is not used.
        init {
            StringDecoder.decode(byteArrayOf(), 160)
        }
    }
}
