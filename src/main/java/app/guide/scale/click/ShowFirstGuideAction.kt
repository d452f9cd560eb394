/*
 * Builds and shows the first guide over the anchor view, after closing any guide the host already
 * holds. It creates shared refs for an animator and a job and passes them both to the launch
 * observer and to the dismiss consumer, so the consumer can cancel what the observer stored. Taps
 * on the target go to GuideClickListener. The new guide is saved on the host for later dismissal.
 */
package app.guide.scale.click

import app.base.lib.core.di.holder.ComponentHolder
import app.core.bridge.call.CallBridge
import app.guide.R
import app.guide.callback.GuideTargetClickListener
import app.guide.callback.GuideVisibilityListener
import ui.guide.first.item.IconItemFactory

import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

class ShowFirstGuideAction(
    val holder: ShowGuideAction
) : () -> Unit {
    override fun invoke() {
        // Both refs start empty; GuideDismissConsumer cancels only what has been stored in them by
        // the time the guide hides.
        val animator = Ref.ObjectRef<BaseAnimator?>()
        animator.element = null
        val clickDialog = Ref.ObjectRef<Job?>()
        clickDialog.element = null

        // The old guide must be closed here, because host.guide is overwritten below and would
        // otherwise lose track of it.
        holder.host.guide?.dismiss()
        val host = holder.host
        val activity = holder.activity
        val anchorView = holder.anchorView
        val onClick = GuideClickListener(this)
        val onLaunch = ScaleLaunchObserver<Boolean>(this, animator, clickDialog)
        val onDismiss = GuideDismissConsumer(animator, clickDialog)

        val builder = Guide.Builder()
        builder.setTargetView(anchorView)
        // Alpha is 0 here, while ShowSecondGuideAction uses 178.
        builder.setAlpha(0)
        // 8dp converted to px
        val resources = ComponentHolder.baseAppComponent.context().resources
        // Rounds density times 8 to whole pixels: at density 2.75 this gives 22 + 0.5 = 22.5,
        // truncated to 22.
        builder.setHighlightCorner((CallBridge.displayMetrics(byteArrayOf(), 14, resources).density * 8.0f + 0.5f).toInt())
        val resources1 = ComponentHolder.baseAppComponent.context().resources
        builder.setHighlightPadding((CallBridge.displayMetrics(byteArrayOf(), 14, resources1).density * 8.0f + 0.5f).toInt())
        builder.config.overlayTarget = false
        // Outside touch is on here; the second guide turns it off.
        builder.setOutsideTouchable(true)
        builder.setOnVisibilityChangedListener(GuideVisibilityListener(onLaunch, onDismiss))
        builder.setOnTargetClickListener(GuideTargetClickListener(onClick))
        builder.addComponent(IconItemFactory(R.drawable.dazibao_img_guide_click_2))
        val guide = builder.create(activity)
        guide.show(activity)
        host.guide = guide
    }
}
