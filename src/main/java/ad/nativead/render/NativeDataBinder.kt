package ad.nativead.render

import android.view.View
import android.view.ViewGroup
import app.media.model.AdViewBinder
import app.sdk.core.nativead.NativeData

/** Hands a native ad's container and click views to the ad SDK, which then reports the ad's clicks. */
class NativeDataBinder(private val nativeData: NativeData) : AdViewBinder<ViewGroup, List<View>> {
    override fun bind(target: ViewGroup, source: List<View>) {
        nativeData.registerView(target, source)
    }
}
