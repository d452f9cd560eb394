package support.shared.common.state

import androidx.lifecycle.MutableLiveData

/**
 * The text scale of the news pages, shared app-wide. The online config gives a display mode
 * (0 regular, 1 large, 2 extra large); [scaleFor] turns it into the scale that [values] carries to
 * the pages, the same steps as the news detail page's text zoom (100%, 120%, 140%).
 */
class FloatValueSource private constructor() {

    /** The current scale; holds nothing until a mode has been applied. */
    val values = MutableLiveData<Float>()

    fun scaleFor(mode: Int): Float = when (mode) {
        1 -> 1.2f
        2 -> 1.4f
        else -> 1.0f
    }

    companion object {
        val shared: FloatValueSource by lazy { FloatValueSource() }

        @JvmStatic
        fun current(): FloatValueSource = shared
    }
}
