package app.game.core.lottery.ui

import android.animation.Animator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.anim.fly.FlyAnimator
import app.award.model.MiningController
import app.game.core.lottery.databinding.LotteryFragmentBinding
import app.lottery.award.viewmodel.LotteryViewModel
import app.sync.config.SyncConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** After a reward or gift dialog the coins fly to the wallet. */
class RewardDialogCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(result: Int) = fragment.playFlyAnimation()
}

typealias GiftDialogCallback = RewardDialogCallback

/** After the red packet's success dialog: on as after a red packet not opened. */
class RedPacketSuccessCallback(private val redPacketCallback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(result: Int) = redPacketCallback(result)
}

/** A stage whose spins are done opens its red packet once. */
class AwardItemListener(private val fragment: LotteryFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val slot = adapter.getItem(position) as SyncConfig.Slot
        if (!slot.active) return
        slot.active = false
        adapter.notifyItemChanged(position)
        fragment.showRedPacketDialog(slot.start, MiningController.instance.collectRewards())
    }
}

/** When the coins have reached the wallet the coin hides, and with auto-spin on the next spin starts. */
class FlyEndCallback(private val fragment: LotteryFragment) : FlyAnimator.FlyListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun update(fraction: Float) {}

    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.binding as LotteryFragmentBinding
        binding.coinImage.visibility = View.INVISIBLE
        val viewModel = ViewModelProvider(fragment.requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
        if (viewModel.selectedAward.value?.enabled == true) binding.lottery.startBtn.performClick()
    }
}
