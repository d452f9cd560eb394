/*
 * Consumer that, when notified, stops the animator held in the shared reference, if any, and
 * ignores the Boolean it receives.
 */
package app.guide.scale.click

import com.vellafen.baselib.view.anim.BaseAnimator
import androidx.core.util.Consumer
import kotlin.jvm.internal.Ref

internal class AnimatorStopObserver<T>(

    private val animatorRef: Ref.ObjectRef<BaseAnimator?>,

    ) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        animatorRef.element?.stop()
    }
}
