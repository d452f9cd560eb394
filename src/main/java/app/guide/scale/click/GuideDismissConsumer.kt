/*
 * Runs when a guide is hidden. It cancels whatever animator and job the shared refs hold, and
 * skips any ref that is still null.
 */
package app.guide.scale.click

import androidx.core.util.Consumer

import com.vellafen.baselib.view.anim.BaseAnimator

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

class GuideDismissConsumer(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val dialogRef: Ref.ObjectRef<Job?>
) : Consumer<Boolean> {

    override fun accept(value: Boolean?) {
        animatorRef.element?.cancel()
        dialogRef.element?.cancel()
    }
}
