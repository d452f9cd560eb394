/*
 * Builds and shows the second guide over the anchor view at alpha 178, replacing any guide the
 * host holds. Click handling is split: ClickHandlers and DefaultClickAction go to the target click
 * listener, and ComponentClickAction is added as an extra component after the icon. One shared
 * animator ref lets BooleanConsumer store an animator on launch and lets ClickDelegate reach it on
 * dismiss. The created guide is saved on the host.
 */
package app.guide.scale.click

import app.base.lib.core.di.holder.ComponentHolder
import app.core.bridge.call.CallBridge
import app.guide.R
import app.guide.callback.ScaleTargetClickListener
import app.guide.callback.ScaleVisibilityListener
import app.guide.scale.component.ClickHandlersListener
import ui.guide.first.item.IconItemFactory

import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator

import kotlin.jvm.internal.Ref

class ShowSecondGuideAction(
    val holder: ShowScaleAction
) : () -> Unit {
    override fun invoke() {
        // Only an animator ref is created here; unlike the first guide, there is no Job ref.
        val animator = Ref.ObjectRef<BaseAnimator?>()
        animator.element = null

        // Closing the previous guide first keeps host.guide from dropping a guide that is still
        // showing.
        holder.host.guide?.dismiss()
        val host = holder.host
        val activity = holder.activity
        val anchorView = holder.anchorView
        val onClick = ClickHandlers(this)
        val defaultClick = DefaultClickAction
        val componentClick = ComponentClickAction(this)
        val onLaunch = BooleanConsumer(this, animator)
        val onDismiss = ClickDelegate(animator)

        val builder = Guide.Builder()
        builder.setTargetView(anchorView)
        builder.setAlpha(178)
        // 8dp converted to px
        val resources = ComponentHolder.baseAppComponent.context().resources
        // This uses the same 8dp rounding as the padding below: at density 3.0 it gives 24.5,
        // truncated to 24 px.
        builder.setHighlightCorner((CallBridge.displayMetrics(byteArrayOf(), 14, resources).density * 8.0f + 0.5f).toInt())
        val resources1 = ComponentHolder.baseAppComponent.context().resources
        builder.setHighlightPadding((CallBridge.displayMetrics(byteArrayOf(), 14, resources1).density * 8.0f + 0.5f).toInt())
        builder.config.overlayTarget = false
        // Unlike the first guide, outside touch is turned off.
        builder.setOutsideTouchable(false)
        builder.setOnVisibilityChangedListener(ScaleVisibilityListener(onLaunch, onDismiss))
        builder.setOnTargetClickListener(ScaleTargetClickListener(onClick, defaultClick))
        builder.addComponent(IconItemFactory(R.drawable.dazibao_img_guide_click_1))
        builder.addComponent(ClickHandlersListener(componentClick))
        val guide = builder.create(activity)
        guide.show(activity)
        host.guide = guide
    }
}
