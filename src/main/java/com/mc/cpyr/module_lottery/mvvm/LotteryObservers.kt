package com.mc.cpyr.module_lottery.mvvm

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.anim.filter.LoggerFactory
import app.anim.fly.tween.AnimState
import app.award.model.MiningController
import app.game.core.lottery.databinding.LotteryFragmentBinding
import app.lottery.award.viewmodel.LotteryViewModel

/** Logs a step of the lottery page, under the name the page logs by. */
fun LoggerFactory.AdLogger.onNavigate(msg: String) = log(msg)

/** When the wheel stops, shows the prize it stopped on (the last pick) with the gold the award rule gives. */
class RotationObserver(private val fragment: LotteryFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (!(value as AnimState).isEnd()) return
        val viewModel = ViewModelProvider(fragment.requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
        val result = viewModel.resultEvent.value ?: return
        fragment.showAward(result.weight, MiningController.instance.collectRewards())
    }
}

/** Shows each step of the gold count in the page's wallet. */
class ValueObserver(private val fragment: LotteryFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        val state = value as AnimState
        if (state.isProgress()) {
            (fragment.binding as LotteryFragmentBinding).goldView.binding.goldText.text = state.value
        }
    }
}
