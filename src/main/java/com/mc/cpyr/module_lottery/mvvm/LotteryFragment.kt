/*
 * Runs a lottery dial page. It loads the dial configuration into an activity-shared view model,
 * shows the prize slots, and on each throttled tap of the start button spends one draw, picks a
 * weighted prize, spins the dial to that prize's angle and advances the slot progress. View model
 * LiveData drives the views: selectedAward rebuilds the grid, statusCode feeds the counter,
 * awardList refreshes the slots, and resultEvent starts the spin. Prize dialogs go through one
 * shared presenter, and the red-packet dialog can start the next draw itself when auto mode is on.
 * Gold changes from the mining controller animate the wallet and play a shared sound that
 * onDestroyView releases.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.callback.ResponseParser
import app.anim.filter.LoggerFactory
import app.frame.base.lib.net.api.client.ApiClient
import app.game.core.common.ad.BannerAdLoader
import app.game.core.common.base.AdController
import app.game.core.common.base.BaseViewModel
import app.game.core.common.base.MessageEvent
import ad.reward.dialog.GiftBigDialog
import ad.reward.dialog.LotteryRedPacketSuccessFragment
import app.game.core.common.dialog.RedPacketOpenDialog
import ad.reward.dialog.RewardDialog
import app.game.core.common.dialog.RewardDialogPresenter
import app.award.model.MiningController
import app.game.core.common.network.NetworkState
import app.settings.store.SettingsStore
import app.game.core.common.utils.anim.FrameAnimatorHelper
import app.anim.fly.tween.LifecycleAnimator
import app.game.core.common.utils.anim.ObjectAnimatorHelper
import app.game.core.common.utils.anim.PropertyAnimatorHelper
import app.game.core.common.utils.anim.ValueAnimatorHelper
import app.anim.fly.FlyAnimator
import app.anim.fly.PlayerHolder
import com.app.game.common.utils.ModelTracker
import app.game.core.lottery.R
import app.game.core.lottery.databinding.LotteryFragmentBinding
import app.lottery.ui.AdStatusIgnorer
import app.lottery.ui.LotteryFragmentCallbacks
import app.game.core.lottery.ui.AwardItemListener
import app.game.core.lottery.ui.FlyEndCallback
import app.game.core.lottery.ui.GiftDialogCallback
import app.game.core.lottery.ui.RedPacketSuccessCallback
import app.game.core.lottery.ui.RewardDialogCallback
import com.mc.cpyr.module_lottery.mvvm.RotationObserver
import com.mc.cpyr.module_lottery.mvvm.ValueObserver
import app.sync.config.SyncConfig
import app.lottery.award.ui.LotteryAwardAdapter
import app.game.core.lottery.ui.viewmodel.LotteryConfigConsumer
import app.lottery.award.viewmodel.LotteryErrorConsumer
import app.lottery.award.viewmodel.LotteryViewModel
import app.console.report.WeightedRandomPicker
import app.tools.kit.core.track.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : AdController() {

    /**
     * Spins the dial. It is built in initData from the rotation animation type and cleared in
     * onDestroyView, so later calls do nothing through the safe call.
     */
    private var rotationAnimator: LifecycleAnimator? = null
    private var valueAnimator: LifecycleAnimator? = null
    /**
     * Gold value read by the last updateGold, used as the starting point of the next count-up
     * animation.
     */
    private var goldValue = 0f
    /**
     * Resting angle of the dial after the last spin. It only ever holds 0, 315, 180 or 270, so the
     * next spin starts where the previous one visibly stopped.
     */
    private var lastRotation = 0f
    private var adapter: LotteryAwardAdapter? = null
    /**
     * Current slots, replaced by both the config observer and the slot-list observer.
     */
    var items: List<SyncConfig.Slot> = ArrayList<SyncConfig.Slot>()

    /**
     * 当前持有的抽奖结果
     */
    var lotteryResult: WeightedRandomPicker.WeightedItem<IntRange>? = null
    var selectedIndex = 0

    /**
     * Looked up from LoggerFactory on every access rather than cached.
     */
    private val log: LoggerFactory.AdLogger
        get() = LoggerFactory.getLogger(LotteryFragment::class.java.simpleName)


    /**
     * Created on first use; one presenter is shared by every prize dialog of this page.
     */
    private val dialogPresenter by lazy {
        RewardDialogPresenter(
            this
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewDataBinding {
        return LotteryFragmentBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; the fragment
     * must be attached when it is first read.
     */
    val viewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            LotteryViewModel::class.java
        )

    }

    override fun getMainViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {
        val model = viewModel
        model.navigator.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 163))
        model.getStore()

        // Requests the dial configuration. The result is handled on the main thread by
        // LotteryConfigConsumer and failures by LotteryErrorConsumer, and the subscription is kept
        // in the view model's disposables.
        model.addDisposable(
            ApiClient.getInstance()
                .request(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 164))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LotteryConfigConsumer(model), LotteryErrorConsumer<Any>(model))
        )
        // Loads a banner ad into the banner container; AdStatusIgnorer receives its load status.
        BannerAdLoader.load(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 117),
            (binding as LotteryFragmentBinding).lottery.bannerContainer,
            this,
            callback = AdStatusIgnorer
        )

        val rotationType = AnimType.ROTATION
        // Hands the animator's LiveData to RotationObserver, tied to this fragment's lifecycle.
        val rotationBlock = object : (MutableLiveData<Any>) -> Unit {
            override fun invoke(data: MutableLiveData<Any>) {
                data.observe(this@LotteryFragment, RotationObserver(this@LotteryFragment))
            }
        }
        // 按动画类型的序号选择动画实现
        rotationAnimator = when (rotationType.ordinal) {
            0 -> ObjectAnimatorHelper(this, rotationBlock)
            1 -> PropertyAnimatorHelper(this, rotationBlock)
            2 -> FrameAnimatorHelper(this, rotationBlock)
            3 -> ValueAnimatorHelper(this, rotationBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        val valueBlock = object : (MutableLiveData<Any>) -> Unit {
            override fun invoke(data: MutableLiveData<Any>) {
                data.observe(this@LotteryFragment, ValueObserver(this@LotteryFragment))
            }
        }
        // Same selection as for the rotation animator, but the helper feeds ValueObserver instead.
        valueAnimator = when (valueType.ordinal) {
            0 -> ObjectAnimatorHelper(this, valueBlock)
            1 -> PropertyAnimatorHelper(this, valueBlock)
            2 -> FrameAnimatorHelper(this, valueBlock)
            3 -> ValueAnimatorHelper(this, valueBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        (binding as LotteryFragmentBinding).goldView.setOnClickListener(LotteryFragmentClickListener)


        // Each new config rebuilds the grid as three rows laid out horizontally, with a fresh
        // adapter over its slots and a new child-click listener. It also shows the config's draw
        // window and auto flag in the remaining-draws view.
        viewModel.selectedAward.observe(this, Observer { obj: SyncConfig ->
            (binding as LotteryFragmentBinding).lottery.residueDegree.autoNum = obj.window
            (binding as LotteryFragmentBinding).lottery.residueDegree.autoLottery = obj.enabled
            items = obj.slots
            adapter = LotteryAwardAdapter(obj.slots)
            val gridLayoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
            (binding as LotteryFragmentBinding).lottery.recyclerView.layoutManager = gridLayoutManager
            (binding as LotteryFragmentBinding).lottery.recyclerView.adapter = adapter
            adapter?.setOnItemChildClickListener(AwardItemListener(this))
        })


        // statusCode carries the remaining draws shown on the counter.
        viewModel.statusCode.observe(this,
            Observer { obj: Int ->
                val residueDegreeView = (binding as LotteryFragmentBinding).lottery.residueDegree
                residueDegreeView.autoNum = obj
            })


        // Slot updates only refresh the existing adapter; before any config has arrived the
        // adapter is null and nothing redraws.
        viewModel.awardList.observe(this,
            Observer { obj: List<SyncConfig.Slot> ->
                items = obj
                adapter?.notifyDataSetChanged()
            })


        // Keeps the result for the dialogs that follow and spins the dial to the angle chosen by
        // its weight.
        viewModel.resultEvent.observe(this, Observer { obj: WeightedRandomPicker.WeightedItem<IntRange> ->
            log.onNavigate(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 126) + obj.weight
            )
            lotteryResult = obj
            startRotation(
                obj.weight,
                (binding as LotteryFragmentBinding).lottery.dialView
            )
        })

        (binding as LotteryFragmentBinding).lottery.residueDegree.setSwitchListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                viewModel.selectedAward.value?.enabled = isChecked
                // The auto flag is written into the current config, if one exists, before
                // createDefaultAward runs.
                viewModel.createDefaultAward()
            })


        (binding as LotteryFragmentBinding).lottery.startBtn.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkState.isConnected) {
                    val context = requireContext()
                    val message = getString(R.string.network_cnn_err)
                    ResponseParser.showToast(context, message)
                } else {
                    val guideView = (binding as LotteryFragmentBinding).lottery.guideView
                    if (guideView.visibility == View.VISIBLE) {
                        (binding as LotteryFragmentBinding).lottery.guideView.visibility = View.GONE
                    }
                    val lotteryModel = viewModel
                    // A missing counter counts as 30 draws. For example, a counter of 1 gives
                    // remaining 0 and one more draw, while a counter of 0 gives -1, which is
                    // stored and ends in a toast instead of a draw.
                    val count = lotteryModel.statusCode.value ?: 30
                    val remaining = count - 1
                    if (remaining < 0) {
                        SettingsStore.getInstance().store
                            .encode(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 130), remaining)
                        lotteryModel.toastEvent.value = MessageEvent(
                            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 48)
                        )
                    } else {
                        EventTracker.onEvent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 255))
                        // The counter is lowered before the pick, so the counter view updates
                        // first.
                        lotteryModel.statusCode.value = remaining
                        val resultEvent = lotteryModel.resultEvent
                        lotteryModel.getStore()
                        // 按权重抽取三档奖品之一
                        val picker = WeightedRandomPicker<IntRange>()
                        val smallRange = IntRange(20, 50)
                        // The weights 60, 15 and 25 sum to 100 and are the same numbers that
                        // startRotation and showAward switch on.
                        picker.add(WeightedRandomPicker.WeightedItem(smallRange), 60)
                        val middleRange = IntRange(60, 70)
                        picker.add(WeightedRandomPicker.WeightedItem(middleRange), 15)
                        val largeRange = IntRange(150, 200)
                        picker.add(WeightedRandomPicker.WeightedItem(largeRange), 25)
                        // Setting the value runs the resultEvent observer, which starts the spin.
                        resultEvent.value = picker.pick()
                        val info = lotteryModel.selectedAward.value
                        if (info != null) {
                            info.window = remaining
                            // Draws used so far decide which slot advances. For example, maxCount
                            // 30 and remaining 27 give used 3, so slot 0 moves up; used 12 moves
                            // slot 1, used 20 moves slot 2, and from 31 on no slot moves.
                            val used = info.maxCount - remaining
                            val logger = lotteryModel.navigator
                            val builder = StringBuilder()
                            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0o000(byteArrayOf(), 243, builder, used)
                            logger.onNavigate(
                                builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 128)).toString()
                            )
                            if (used < 6) {
                                val slot = info.slots[0]
                                // Slot 0 is marked complete only when its progress reaches exactly
                                // 5.
                                if (++slot.progress == 5) {
                                    slot.completed = true
                                }
                                lotteryModel.awardList.value = info.slots
                            } else if (used < 16) {
                                val slot = info.slots[1]
                                // Slot 1 is marked complete only when its progress reaches exactly
                                // 10.
                                if (++slot.progress == 10) {
                                    slot.completed = true
                                }
                                lotteryModel.awardList.value = info.slots
                            } else if (used < 31) {
                                val slot = info.slots[2]
                                // Slot 2 stops counting at 30 and is marked complete when it
                                // stands at 15.
                                if (info.slots[2].progress < 30) {
                                    info.slots[2].progress++
                                }
                                if (slot.progress == 15) {
                                    slot.completed = true
                                }
                                lotteryModel.awardList.value = info.slots
                            }
                        }
                        // The current config is sent to submitAward after every draw, whether or
                        // not a slot changed.
                        lotteryModel.submitAward(lotteryModel.selectedAward.value)
                    }
                }
            })


        // Each gold change from the mining controller animates the wallet and plays the sound.
        MiningController.getInstance().liveData.observe(this, Observer<Float> {
            updateGold()
        })
    }

    override fun initLayout() {
        EventTracker.onEvent(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 179))
        (binding as LotteryFragmentBinding).setViewModel(viewModel)
    }

    /**
     * 根据抽中的奖品转动转盘，并记录停止的角度
     *
     * @param code 奖品编号
     * @param view 转动的视图
     */
    private fun startRotation(code: Int, view: View) {
        // Each target is four full turns plus the prize's angle, for example 1755 = 4 × 360 + 315.
        // lastRotation keeps only the remainder, so the next spin starts from the same visible
        // angle; any other code leaves the dial still.
        when (code) {
            15 -> {
                log.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 219))
                animateRotation(view, lastRotation, 1755.0f)
                lastRotation = 315.0f
            }

            25 -> {
                log.onNavigate(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 150))
                animateRotation(view, lastRotation, 1620.0f)
                lastRotation = 180.0f
            }

            60 -> {
                log.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 185))
                animateRotation(view, lastRotation, 1710.0f)
                lastRotation = 270.0f
            }
        }
    }

    /**
     * Reads the auto flag of the current config.
     */
    private fun isAutoLottery(): Boolean {
        return viewModel.selectedAward.value?.enabled!!
    }

    /**
     * Shows the coin image if it is hidden, then flies coins from it to the wallet's gold text;
     * FlyEndCallback is told when the flight ends.
     */
    fun playFlyAnimation() {
        val coinImage = (binding as LotteryFragmentBinding).coinImage
        if (coinImage.visibility != View.VISIBLE) {
            (binding as LotteryFragmentBinding).coinImage.visibility = View.VISIBLE
        }
        val rootLayout = (binding as LotteryFragmentBinding).rootLayout
        val source = (binding as LotteryFragmentBinding).coinImage
        val target = (binding as LotteryFragmentBinding).goldView.binding.goldText
        FlyAnimator.startFlyAnimation(rootLayout, source, target, 4, FlyEndCallback(this))
    }

    /**
     * Animates the coin image from the previous gold value to the current progress over one
     * second, then plays the gold sound. The player is created once from the application context
     * and shared through PlayerHolder until onDestroyView releases it.
     */
    private fun updateGold() {
        val previous = goldValue
        goldValue = MiningController.getInstance().getProgress()
        val current = goldValue
        valueAnimator?.animate((binding as LotteryFragmentBinding).coinImage, 1000L, previous, current)
        val context = requireContext()
        if (PlayerHolder.player == null) {
            PlayerHolder.player = MediaPlayer.create(
                context.applicationContext,
                app.game.core.common.R.raw.libcommon_gold
            )
        }
        PlayerHolder.player?.start()
    }

    fun showAward(code: Int?, amount: Float, count: Int = 5) {
        // Chooses the dialog by prize code: 60 shows a reward dialog, 15 the red-packet dialog
        // with count, and 25 a big gift dialog. Any other code, null included, shows nothing.
        when (code) {
            60 -> {
                dialogPresenter.show(
                    RewardDialog.newInstance(amount),
                    parentFragmentManager,
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 183),
                    RewardDialogCallback(this)
                )
            }

            15 -> {
                showRedPacketDialog(count, amount)
            }

            25 -> {
                dialogPresenter.show(
                    GiftBigDialog.newInstance(amount),
                    parentFragmentManager,
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 146),
                    GiftDialogCallback(this)
                )
            }
        }
    }

    fun showRedPacketDialog(count: Int, amount: Float) {
        val presenter = dialogPresenter
        val dialog = RedPacketOpenDialog.newInstance(count)
        val fragmentManager = parentFragmentManager
        // One object is both the dialog's result callback and the LotteryFragmentCallbacks link
        // back to this fragment.
        val callback = object : (Int) -> Unit, LotteryFragmentCallbacks {
            override val fragment: LotteryFragment
                get() = this@LotteryFragment

            override fun invoke(result: Int) {
                // A result of -1 leads to the success dialog. Any other result starts the next
                // draw by clicking start when auto mode is on, then refreshes the gold.
                if (result == -1) {
                    dialogPresenter.show(
                        LotteryRedPacketSuccessFragment.newInstance(amount),
                        parentFragmentManager,
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 207),
                        RedPacketSuccessCallback(this)
                    )
                } else {
                    if (isAutoLottery()) {
                        (binding as LotteryFragmentBinding).lottery.startBtn.performClick()
                    }
                    updateGold()
                }
            }
        }
        presenter.show(
            dialog,
            fragmentManager,
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 31),
            callback
        )
    }

    /**
     * Passes the angles straight to the animator; with the two given by startRotation, the dial
     * turns from the first to the second over two seconds.
     */
    fun animateRotation(view: View, vararg floats: Float) {
        rotationAnimator?.animate(view, 2000L, *floats)
    }

    /**
     * The animators are dropped and the shared player is released here, so a later updateGold
     * creates a new player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null

        PlayerHolder.player?.release()
        PlayerHolder.player = null
    }


    /**
     * Reports the lottery model each time the page returns to the front.
     */
    override fun onResume() {
        super.onResume()
        ModelTracker.enter(Model.LOTTERY)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /** The page's members under the names its callbacks call them by. */
        @JvmStatic
        fun logger(fragment: LotteryFragment) = fragment.log

        /**
         * Exposes isAutoLottery to the callbacks.
         */
        @JvmStatic
        fun isAutoEnabled(fragment: LotteryFragment) = fragment.isAutoLottery()

        /** The won coin flies to the wallet. */
        @JvmStatic
        fun animateResultView(fragment: LotteryFragment) = fragment.playFlyAnimation()

        /** The wallet counts up to the gold now held, with its sound. */
        @JvmStatic
        fun playRewardEffect(fragment: LotteryFragment) = fragment.updateGold()
    }

}
