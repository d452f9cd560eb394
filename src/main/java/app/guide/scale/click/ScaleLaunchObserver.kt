/*
 * When notified, starts a lifecycle-bound animator on the anchor view and schedules the guide's
 * dismissal, writing both handles into shared references so other code can stop or cancel them.
 */
package app.guide.scale.click

import androidx.lifecycle.viewModelScope
import androidx.core.util.Consumer
import app.res.color.ViewLifecycleUtil
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ScaleLaunchObserver<T>(

    private val parent: ShowFirstGuideAction,

    private val elementRef: Ref.ObjectRef<BaseAnimator?>,

    private val jobRef: Ref.ObjectRef<Job?>,

    ) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        elementRef.element = ViewLifecycleUtil.startAnimator(parent.holder.anchorView, parent.holder.activity.lifecycle)
        // Dismiss the guide automatically after five seconds.
        jobRef.element = parent.holder.host.viewModelScope.launch {
            delay(5000)
            // If the guide is already gone, the safe call does nothing.
            parent.holder.host.guide?.dismiss()
        }
    }
}
