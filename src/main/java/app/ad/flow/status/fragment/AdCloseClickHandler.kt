/*
 * Click listener that reports a close status to the fragment's top-ad callback and then finishes
 * the fragment's activity.
 */
package app.ad.flow.status.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda

class AdCloseClickHandler(val fragment: UnlockRedPackFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        fragment.topAdCallback.accept(AdStatus.CLOSE)
        UnlockRedPackFragment.finishActivity(fragment)
    }
}
