/*
 * Turns ad status updates into a suspended result. Statuses at ordinal 6 or 7 resume the waiting
 * coroutine with true, ordinal 3 hides the ad container, and null or other statuses are ignored.
 */
package app.ad.gate

import android.view.View
import androidx.core.util.Consumer
import app.scenes.ads.ui.templates.databinding.SceneFragmentBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusListener<T>(
    val owner: ScenesOwner,
    val continuation: Continuation<Boolean>
) : Consumer<AdStatus?> {
    override fun accept(status: AdStatus?) {
        status ?: return
        when (status.ordinal) {
            6, 7 -> continuation.resume(true)
            3 -> {
                (owner.outer.binding as SceneFragmentBinding).adContainer.visibility = View.GONE
            }
            else -> {}
        }
    }
}
