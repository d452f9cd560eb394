package app.guide.callback

import android.view.View
import androidx.core.util.Consumer
import com.mc.cpyr.guide.Guide

/** Hands a guide's showing and dismissal to [onShown] and [onDismiss]. */
class GuideVisibilityListener(
    private val onShown: Consumer<Boolean>,
    private val onDismiss: Consumer<Boolean>,
) : Guide.OnVisibilityChangedListener {
    override fun onShown() {
        onShown.accept(true)
    }

    override fun onDismiss() {
        onDismiss.accept(true)
    }
}

/** The second (scale) guide's show/dismiss callbacks: the same handling. */
typealias ScaleVisibilityListener = GuideVisibilityListener

/** Hands a click on the guide's target to [onClick]. */
class GuideTargetClickListener(private val onClick: View.OnClickListener) : Guide.OnTargetClickListener {
    override fun onClick(view: View) {
        onClick.onClick(view)
    }
}

/** Hands a click on the scale guide's target to [onClick], then to [defaultClick]. */
class ScaleTargetClickListener(
    private val onClick: View.OnClickListener,
    private val defaultClick: View.OnClickListener,
) : Guide.OnTargetClickListener {
    override fun onClick(view: View) {
        onClick.onClick(view)
        defaultClick.onClick(view)
    }
}
