/*
 * Runs a scratch-card game screen: a throttled button press, if online and the API call succeeds,
 * plays a Lottie scratch animation, and the animation's end spends one remaining attempt, grants
 * an award and saves the updated scratch record. The fragment shares an activity-scoped
 * ScratchersViewModel; the animation listener writes its LiveData fields, and observers registered
 * in initLayout react by starting the marquee or opening award, gold, withdraw and bonus dialogs.
 * Dialog callbacks end in refreshGold, which animates the toolbar gold from lastScale to the
 * account's gold and plays a sound. The gold animation only runs once initLayout has chosen
 * animStrategy.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.game.common.award.AwardDialogHelper
import com.app.game.common.base.BaseViewModel
import com.app.game.common.base.FrameAnimFragment
import com.app.game.common.base.MessageEvent
import com.app.game.common.dialog.BonusRewardDialog
import com.app.game.common.dialog.DialogManager
import com.app.game.common.dialog.GoldRewardDialog
import com.app.game.common.dialog.WithdrawDialog
import com.app.game.common.ext.startBreathAnim
import com.app.game.common.network.NetworkState
import com.app.game.common.user.account.AccountManager
import com.app.game.common.utils.CoinFlyAnimator
import com.app.game.common.utils.CommonHelper
import com.app.game.common.utils.DateUtils
import com.app.game.common.utils.GoldSound
import com.app.game.common.utils.ModelTracker
import com.app.game.common.utils.anim.FlipAnimStrategy
import com.app.game.common.utils.anim.NumberAnimStrategy
import com.app.game.common.utils.anim.ScaleAnimStrategy
import com.app.game.common.utils.anim.TextAnimStrategy
import com.app.game.common.utils.anim.ValueAnimStrategy
import com.app.game.common.widgets.marquee.MarqueeRunnable
import com.app.game.data.model.ScratchRecord
import com.app.game.data.viewmodel.ScratchersViewModel
import com.app.game.scratchers.R
import com.app.game.scratchers.databinding.GameScratchFragmentScratchersBinding
import com.framework.core.app.di.holder.baseAppComponent
import com.framework.core.app.log.printer.Logger
import com.framework.core.app.service.storage.DataStoreService
import com.framework.core.network.request.ApiCall
import com.framework.core.network.request.ApiRequest
import app.anim.fly.StatsReporter
import support.text.StringDecoder as StringCodec
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import com.app.game.common.R as CommonR

/**
 * The ARouter annotation registers this fragment under this route path so it can be opened by
 * path.
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : FrameAnimFragment() {
    /**
     * Set in initLayout; while null, refreshGold skips the gold animation but still plays the
     * sound.
     */
    private var animStrategy: NumberAnimStrategy? = null
    /**
     * Gold value from the previous refresh, used as the start of the next animation; it starts at
     * 0, so the first refresh counts up from zero.
     */
    private var lastScale: Float = 0.0f
    /**
     * Mirrors the autoCheck toggle; the layout change listener auto-clicks the scratch button only
     * while this is true.
     */
    private var isChecked = false

    private val commonHelper by lazy { CommonHelper() }

    /**
     * Shared through INSTANCE, and onChanged ignores the value, so its only effect is giving
     * scratchState an active observer.
     */
    class BooleanObserver private constructor() : Observer<Any?> {
        companion object { val INSTANCE = BooleanObserver() }
        override fun onChanged(t: Any?) {}
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Built with NewInstanceFactory and scoped to the hosting activity, so it must first be read
     * while the fragment is attached.
     */
    private val viewModel: ScratchersViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ScratchersViewModel::class.java)
    }

    private val dialogManager: DialogManager by lazy { DialogManager(this) }

    /**
     * The button is disabled from animation start until its end, so clicks and the auto-click,
     * which checks isEnabled, cannot start an overlapping scratch.
     */
    private val scratchAnimListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            binding().content.btnScratch.isEnabled = true
            with(viewModel) {
                // Decrements before testing: with 1 left it becomes 0 and the scratch counts,
                // while with 0 left it becomes -1 and only the toast is shown.
                if (--remainingTimes < 0) {
                    toastEvent.setValue(MessageEvent(StringCodec.decode(byteArrayOf(), 159)))
                } else {
                    scratchCount++
                    scratchState.setValue(true)
                    val awardType = repository.awardPicker.pick() as GameAwardType
                    // Every fourth scratch (counts 4, 8, 12) shows the award dialog, which grants
                    // the award in its callback; a count of 3 gives 3 % 4 = 3 and grants it at
                    // once.
                    when (scratchCount % 4) {
                        0 -> {
                            showAwardDialog.setValue(awardType)
                        }
                        else -> {
                            receiveAward(awardType)
                        }
                    }

                    // Copied into the record so the JSON saved below carries the new count.
                    scratchRecord.remainingTimes = remainingTimes

                    remainingText.setValue(StringCodec.decode(byteArrayOf(), 233) + remainingTimes + "")

                    val key = StringCodec.decode(byteArrayOf(), 221)
                    val record = scratchRecord
                    // 记录过期时先重置再保存
                    if (DateUtils.isNewDay(record.lastTime)) {
                        Logger.tag(StringCodec.decode(byteArrayOf(), 234)).d(
                            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 200)
                                    + ScratchRecord::class.java.simpleName
                                    + StringCodec.decode(byteArrayOf(), 186)
                        )
                        Logger.tag(StringCodec.decode(byteArrayOf(), 234)).d(
                            StringCodec.decode(byteArrayOf(), 239)
                                    + record.lastTime
                                    + StringCodec.decode(byteArrayOf(), 210) + System.currentTimeMillis()
                                    + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 61)
                        )
                        record.reset()
                    }
                    // Serialized with the app-wide Gson and saved on the io scheduler; success
                    // does nothing, and an error message is posted to toastEvent on the main
                    // thread.
                    val json = baseAppComponent.gson().toJson(record)
                    val service = DataStoreService.getInstance()
                    addDisposable(
                        service.save(key, json)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { toastEvent.setValue(MessageEvent(it.message.orEmpty())) })
                    )
                }
            }
            // Stopping and rewinding to progress 0 leaves the next playAnimation starting from the
            // first frame.
            binding().content.lottieScratch.cancelAnimation()
            binding().content.lottieScratch.progress = 0.0f
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            binding().content.btnScratch.isEnabled = false
        }
    }

    /**
     * Initialize the fragment's layout and setup all the necessary observers for view model.
     */
    override fun initLayout() {
        StatsReporter.onEvent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 34))

        // Gives the content layout's data-binding expressions access to the view model.
        binding().content.setViewModel(viewModel)

        // The marquee is only restarted for a non-empty list, so an empty update leaves the
        // current messages; post defers the runnable to the view's message queue.
        viewModel.marqueeMessages.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val list = t as ArrayList<String>

                val marqueeView: MarqueeView<String> = binding().content.marqueeView

                val textSize: Int = marqueeView.textSize
                val interval = marqueeView.interval

                if (list.isNotEmpty()) {
                    marqueeView.messages = list
                    marqueeView.post(MarqueeRunnable(marqueeView, textSize, interval))
                }
            }

        })
        viewModel.scratchState.observe(this, BooleanObserver.INSTANCE)
        // The award is granted only from the dialog's callback, not when the dialog opens.
        viewModel.showAwardDialog.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val type = t as GameAwardType
                AwardDialogHelper.show(StringCodec.decode(byteArrayOf(), 61), childFragmentManager) {
                    viewModel.receiveAward(type)
                }
            }
        })
        // The gold amount is truncated for the dialog, so 12.7 shows as 12; the dialog callback
        // flies coins, which in turn refreshes the gold.
        viewModel.goldDialogEvent.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val floatValue = t as Float
                val win: DialogManager = dialogManager
                val dialogFragment = GoldRewardDialog.newInstance(floatValue.toInt())
                win.show(dialogFragment, parentFragmentManager, StringCodec.decode(byteArrayOf(), 58)) {
                    flyCoins()
                }
            }
        })
        viewModel.withdrawDialogEvent.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val win: DialogManager = dialogManager
                // Goes through the private DialogManager extension below, which opens
                // WithdrawDialog and refreshes the gold in its callback.
                win.o0OOOooShowWithdraw(t as Float)
            }

            private fun DialogManager.o0OOOooShowWithdraw(value: Float) {
                show(WithdrawDialog.newInstance(value), parentFragmentManager, StringCodec.decode(byteArrayOf(), 203)) {
                    refreshGold()
                }
            }
        })
        viewModel.bonusDialogEvent.observe(this, object : Observer<Any?> {
            override fun onChanged(t: Any?) {
                val win: DialogManager = dialogManager
                // After the bonus dialog's callback the gold display is refreshed.
                val dialogFragment = BonusRewardDialog.newInstance(t as Float)
                win.show(dialogFragment, parentFragmentManager, StringCodec.decode(byteArrayOf(), 185)) {
                    refreshGold()
                }
            }
        })

        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
        }
        binding().content.autoCheck.setOnCheckedChangeListener(onCheckedChangeListener)

        // The strategy is picked by AnimType ordinal, so reordering the enum constants changes
        // which class is built; each strategy gets onAnimValue, which observes its LiveData and
        // pushes every value into the toolbar gold.
        val type = AnimType.VALUE
        val onAnimValue: (MutableLiveData<Float>) -> Unit = { data ->
            data.observe(this, Observer { value -> binding().headerToolbar.setGold(value) })
        }
        animStrategy = when (type.ordinal) {
            0 -> TextAnimStrategy(this, onAnimValue)
            1 -> ScaleAnimStrategy(this, onAnimValue)
            2 -> FlipAnimStrategy(this, onAnimValue)
            3 -> ValueAnimStrategy(this, onAnimValue)
            else -> throw NoWhenBranchMatchedException()
        }

        // Ties the scratch outcome to the end of the Lottie animation rather than to the click
        // itself.
        binding().content.lottieScratch.addAnimatorListener(scratchAnimListener)

        val clickView: AppCompatImageButton = binding().content.btnScratch
        // throttleFirst lets the first click in each one-second window through and drops the rest;
        // offline, only a toast is shown, and online the animation plays only after the API call
        // succeeds.
        clickView.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy {
            if (!NetworkState.isConnected) {
                val context = requireContext()
                val string = getString(R.string.network_cnn_err)
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
            } else {
                ApiCall(
                    ApiRequest(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 171),
                        StringCodec.decode(byteArrayOf(), 200)
                    )
                ).executeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = { viewModel.toastEvent.setValue(MessageEvent(it.message.orEmpty())) }) {
                        binding().content.lottieScratch.playAnimation()
                    }
            }
        }
        binding().headerToolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            // Finishes the activity and then sends a local broadcast; the wallet action below only
            // finishes.
            override fun onActionClick() {
                //返回。
                requireActivity().finish()
                // 发送本地广播
                LocalBroadcastManager.getInstance(baseAppComponent.context())
                    .sendBroadcast(Intent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 115)))
            }

            override fun onWalletClick() {
                requireActivity().finish()
            }

        })

        // Runs on every layout change of the button; performClick feeds the same clicks() stream,
        // so the throttle, network check and API call still apply.
        val onLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isChecked && clickView.isEnabled) {
                clickView.performClick()
            }
        }

        val view: View = binding().content.btnScratch
        view.addOnLayoutChangeListener(onLayoutChangeListener)

        binding().content.btnScratch.startBreathAnim(this)

        // The first refresh animates the toolbar gold from 0 up to the account's current gold.
        refreshGold()
    }

    /**
     * Makes the coin image visible if hidden, then runs CoinFlyAnimator from it to the toolbar
     * gold view inside the root layout, refreshing the gold when the flight completes.
     */
    fun flyCoins() {
        val coinView: View = binding().content.ivCoin
        if (coinView.visibility != View.VISIBLE) {
            binding().content.ivCoin.visibility = View.VISIBLE
        }
        CoinFlyAnimator.start(
            binding().rootLayout,
            binding().content.ivCoin,
            binding().headerToolbar.getGoldView(),
            4
        ) {
            refreshGold()
        }
    }

    /**
     * Animates over 1000 ms from the last value to the account gold, e.g. 0 to 150 on the first
     * call and then 150 to 200 after a gain of 50.
     */
    fun refreshGold() {
        val from = lastScale
        lastScale = AccountManager.getInstance().getGold()
        animStrategy?.animate(binding().content.ivCoin, 1000L, from, lastScale)

        // 使用mediaPlayer来播放音乐
        val context = requireContext()
        // The player is created once in GoldSound from the application context and reused on every
        // call, so it does not hold this fragment's context.
        if (GoldSound.mediaPlayer == null) {
            GoldSound.mediaPlayer = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        GoldSound.mediaPlayer?.start()
    }

    override fun onResume() {
        super.onResume()
        // Re-enters the scratch model each time the screen resumes, including returns from other
        // screens.
        ModelTracker.enter(Model.SCRATCH)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GameScratchFragmentScratchersBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        val binding: GameScratchFragmentScratchersBinding = DataBindingUtil.inflate(inflater, R.layout.game_scratch_fragment_mirorio, container, false)
        return binding
    }

    /**
     * Casts the base class's binding to this screen's generated binding type.
     */
    private fun binding() = binding as GameScratchFragmentScratchersBinding

}
