package lib.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import app.base.common.ui.textscale.TextScaleSetting
import app.base.common.ui.textscale.TextScaler

/**
 * Keeps a tab label's text size at its base size ([textSize] in [textSizeUnit]) times the app's text size
 * scale ([scale]), following the setting's changes while the label is attached.
 */
class TabTextHelper(
    @JvmField val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    @JvmField var textSize: Float = textView.textSize
    @JvmField var textSizeUnit: Int = TypedValue.COMPLEX_UNIT_PX
    @JvmField var scale: Float = 1f

    private val listener = TextScaler.Listener { newScale ->
        scale = newScale
        textView.setTextSize(textSizeUnit, textSize * newScale)
    }

    fun onAttach() {
        listener.onScaleChanged(TextScaleSetting.scale)
        TextScaleSetting.bus.register(listener)
    }

    fun onDetach() {
        TextScaleSetting.bus.unregister(listener)
    }

    /** A new base size in sp. */
    fun applyTextSize(size: Float) {
        textSize = size
        textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        textView.setTextSize(textSizeUnit, size * scale)
    }
}
