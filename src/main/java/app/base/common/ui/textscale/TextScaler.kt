package app.base.common.ui.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * Keeps [textView]'s text size at its base size times the text size setting's scale. The base size is the
 * size the view was inflated with (in px) until setBaseTextSize gives one in sp.
 */
class TextScaler(
    @JvmField val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    fun interface Listener {
        fun onScaleChanged(scale: Float)
    }

    var baseTextSize: Float = textView.textSize
    var unit: Int = TypedValue.COMPLEX_UNIT_PX
    var scale: Float = 1f
        private set

    @JvmField
    val listener = Listener { scale ->
        this.scale = scale
        textView.setTextSize(unit, baseTextSize * scale)
    }

    /** Applies the current scale and follows its changes until unregistered from the bus. */
    fun attach() {
        listener.onScaleChanged(TextScaleSetting.scale)
        TextScaleSetting.bus.register(listener)
    }
}
