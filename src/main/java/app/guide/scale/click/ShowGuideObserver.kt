/*
 * When notified, starts a lifecycle-bound animator on the second guide's anchor view, stores it in
 * the shared reference and reports a navigation event.
 */
package app.guide.scale.click

import app.console.report.EventDispatcher
import androidx.core.util.Consumer
import support.text.StringDecoder as TextCodec
import app.res.color.ViewLifecycleUtil
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

internal class ShowGuideObserver<T>(

    private val host: ShowSecondGuideAction,

    private val elementRef: Ref.ObjectRef<BaseAnimator?>,

    ) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // Code holding the same reference can later stop this animator.
        elementRef.element = ViewLifecycleUtil.startAnimator(host.holder.anchorView, host.holder.activity.lifecycle)
        EventDispatcher.onNavigate(TextCodec.decode(byteArrayOf(), 40))
    }
}
