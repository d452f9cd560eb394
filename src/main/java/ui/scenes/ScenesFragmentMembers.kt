package ui.scenes

import android.view.View
import android.view.ViewGroup
import com.tz.gg.zz.utils.FingerHelper

/** Shows this helper's finger animation of [size] dp over [over], inside [container]. */
fun FingerHelper.showOver(container: ViewGroup, over: View, size: Float): View =
    FingerHelper.showOver(this, container, over, sizeDP = size)

/** Hands the page and its result on, as the page calls its callback. */
operator fun <T, S> app.media.model.AdViewBinder<T, S>.invoke(target: T, source: S) = bind(target, source)
