/*
 * Shows a title and a gold amount in one color read from the tv_color attribute, and animates the
 * amount when gold is added. setGoldNum finds the nearest LifecycleOwner in the view tree. It then
 * tweens myselfGold from the session's current progress by the added amount. Last, it adds that
 * amount to the session.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R as LifecycleR
import app.anim.filter.LoggerFactory
import com.mc.cpyr.lib_common.R
import app.award.model.MiningController
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.anim.fly.tween.FloatAnimator
import app.anim.fly.tween.LifecycleAnimator
import app.cash.progress.GoldBalanceBinder

class MySelfGoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var myselfTitle: AppCompatTextView
    lateinit var myselfGold: AppCompatTextView
    var color = 0
    private val log: LoggerFactory.AdLogger
        get() = LoggerFactory.getLogger(
            MySelfGoldView::class.java.simpleName
        )

    init {
        val view = View.inflate(
            context,
            R.layout.libcommon_view_myself_gold,
            this
        )
        myselfTitle = view.findViewById(R.id.myself_tv)
        myselfGold = view.findViewById(R.id.myself_gold_tv)
        val ta = context.obtainStyledAttributes(attrs,R.styleable.MySelfGoldView)
        color = ta.getColor(R.styleable.MySelfGoldView_tv_color,0)
        ta.recycle()
        // The tv_color value (0 when unset) is handed to the same helper for both text views.
        ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.o0oo0O0O(myselfTitle, color)
        ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.o0oo0O0O(myselfGold, color)
    }

    fun setGoldNum(num: Float) {
        // 沿视图树向上查找 LifecycleOwner
        var findTreeOwner: LifecycleOwner? = getTag(LifecycleR.id.view_tree_lifecycle_owner) as LifecycleOwner?
        var parent = parent
        // Checks this view first, then each ancestor View. The search stops at the first lifecycle
        // owner tag or at a parent that is not a View.
        while (findTreeOwner == null && parent is View) {
            findTreeOwner = parent.getTag(LifecycleR.id.view_tree_lifecycle_owner) as LifecycleOwner?
            parent = parent.parent
        }
        if (findTreeOwner != null) {
            val gold: LifecycleOwner =
                findTreeOwner
            AnimType.VALUE.let {
                val monitor = GoldBalanceBinder(gold, this, num)
                val animator: LifecycleAnimator
                animator =FloatAnimator(gold,monitor)
                // Progress is read before addProgress below, so with progress 10 and num 5 the
                // text animates from 10 to 15 over 1000 ms.
                val start = MiningController.ensureSession().getProgress()
                animator.animate(myselfGold,1000,start,start+num)
            }
        }
        // Runs even when no owner was found, so the balance still grows, just without animation.
        MiningController.ensureSession().addProgress(num)
    }
}
