/*
 * A lottery panel that combines an auto-lottery sub-view, a horizontal grid of stage slots and an
 * indicator that animates to the chosen prize. A weighted pool holds three value ranges, each
 * paired with the weight of a LotteryType. Clicks on the lottery button are throttled and handed
 * to LotteryResultToast, and slot child clicks go to ItemChildClickListener. startPrizeAnim
 * reports the type to lotteryAnimListener at animation start and again at its end, when the result
 * view is shown. Both listeners are cleared on detach.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.console.report.WeightedRandomPicker
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.databinding.LotteryLayoutBinding
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import app.lottery.ui.callback.ItemSelectCallback
import app.lottery.ui.callback.LotteryTypeListener
import app.lottery.award.ui.LotteryAwardAdapter
import app.lottery.ui.callback.widget.LotteryResultToast
import app.lottery.ui.callback.widget.ItemChildClickListener
import app.sync.config.Slot
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * The property initializer does not call this setter, so autoLotteryView only receives the
     * count once it is assigned after construction.
     */
    var lotteryNum: Int = DEFAULT_NUM
        set(value) {
            field = value
            binding.autoLotteryView.autoNum = field
        }
    var lotteryAnimListener: LotteryTypeListener? = null
    var itemAdapterOnClickListener: ItemSelectCallback? = null

    val binding: LotteryLayoutBinding

    var stageItems: List<Slot>? = mutableListOf()
    var stageAdapter: LotteryAwardAdapter? = null

    val prizePool: WeightedRandomPicker<IntRange>

    var animOffset: Float = 0f


    init {
        binding = LotteryLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // The ranges are 20..50, 60..70 and 150..200, matched to the GOLD, RED_PACKET and GIFT_BAG
        // weights.
        prizePool = WeightedRandomPicker<IntRange>()
        prizePool.addItem(WeightedRandomPicker.WeightedItem(IntRange(20, 50)), LotteryType.GOLD.weight)
        prizePool.addItem(WeightedRandomPicker.WeightedItem(IntRange(60, 70)), LotteryType.RED_PACKET.weight)
        prizePool.addItem(WeightedRandomPicker.WeightedItem(IntRange(150, 200)), LotteryType.GIFT_BAG.weight)

        // throttleFirst lets the first click through and drops any further click within the next
        // second; a double tap therefore reaches LotteryResultToast only once.
        binding.lotteryBtn.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribeBy(onNext = LotteryResultToast(this))
    }

    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // A null listener returns early and leaves the previously set listener in place.
        binding.autoLotteryView.setSwitchListener(listener ?: return)
    }

    fun setAutoLotterySwitch(isOn : Boolean) {
        binding.autoLotteryView.autoLottery = isOn
    }

    fun setStageItemData(data : List<Slot>) {
        stageItems = data
        // toMutableList gives the adapter its own copy, so changes made through the adapter do not
        // alter stageItems.
        stageAdapter = LotteryAwardAdapter(data.toMutableList())
        // A horizontal grid with span 3 lays the slots out in three rows that fill column by
        // column. Each call builds a fresh adapter and layout manager.
        val gl = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        binding.stageRv.layoutManager = gl
        binding.stageRv.adapter = stageAdapter
        stageAdapter?.setOnItemChildClickListener(ItemChildClickListener(this))
    }

    /**
     * The vararg values are the keyframes of the indicator's animated property, played over 1000
     * ms.
     */
    fun startPrizeAnim(lType : LotteryType, vararg value: Float) {
        // clearAnimation acts on view Animation objects only, not on ObjectAnimators started by
        // earlier calls.
        binding.indicatorView.clearAnimation()
        val animator = ObjectAnimator.ofFloat(
            binding.indicatorView,
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 130),
            *value
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 1000
        animator.addListener(object  : Animator.AnimatorListener{

            override fun onAnimationStart(animation: Animator) {
                lotteryAnimListener?.onTypeChanged(lType)
            }

            // Android also calls onAnimationEnd after a cancel, so the result view is shown and
            // onTypeSelected fires even when the animation is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                binding.resultView.visibility = View.VISIBLE
                lotteryAnimListener?.onTypeSelected(lType)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Callbacks that arrive later, such as an animation end, reach the null listeners through
        // safe calls and do nothing.
        lotteryAnimListener = null
        itemAdapterOnClickListener = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_NUM = 0
    }
}
