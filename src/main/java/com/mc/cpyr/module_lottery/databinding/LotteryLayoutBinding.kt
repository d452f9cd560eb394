/*
 * Wraps an inflated wheel layout. The companion's inflate is the only way to build one: the
 * constructor tags the root, then looks up each view once by id. The data-binding hooks do
 * nothing, since no variable or observable field is bound here.
 */
package com.mc.cpyr.module_lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.game.core.lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView

/** Binding of lottery_layout_lottery, the wheel view: remaining spins, indicator, start button, result, stages. */
class LotteryLayoutBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Stores this binding on the root view, so the data-binding library can find the binding
        // again from that view.
        setRootTag(root)
    }

    val autoLotteryView: ResidueDegreeView = root.findViewById(R.id.auto_lottery_view)
    val indicatorView: ImageView = root.findViewById(R.id.indicator_view)
    val lotteryBtn: TextView = root.findViewById(R.id.lottery_btn)
    val resultView: ImageView = root.findViewById(R.id.result_view)
    val stageRv: RecyclerView = root.findViewById(R.id.stage_rv)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * With attachToParent true, the inflater returns the parent rather than the layout. So the
         * tag and the id lookups then work on that parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LotteryLayoutBinding =
            LotteryLayoutBinding(inflater.inflate(R.layout.lottery_layout_lottery, parent, attachToParent))
    }
}
