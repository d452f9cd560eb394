/*
 * Shows a full-screen dialog that credits a gold reward, animates the amount and offers a button
 * that shows a rewarded ad. When the activity is created it reads the gold from the arguments and
 * starts a countdown that reveals the close button. It then reports the current share scene, adds
 * the gold times the award manager's multiplier, wires the action button to show an ad, and loads
 * an ad into the overlay container. Closing, or a not-ready or unknown ad error, calls
 * dispatchResult(-2) and dismisses the dialog. onDestroyView releases the countdown, and onStart
 * sizes the window to the screen.
 */
package ad.reward.dialog

import ad.reward.R
import ad.reward.loader.RewardAd
import ad.reward.award.AwardManager
import ad.reward.callback.RewardCallbacks
import ad.reward.databinding.GoldNumViewHolder
import ad.reward.helper.AwardHelper
import ad.reward.helper.ShareScene.REMOVE_WATERMARK_SHARE
import ad.reward.helper.ShareScene.SETTINGS_SHARE
import app.anim.fly.StatsReporter
import ad.reward.util.formatDecimal
import ad.reward.util.startBreathAnim
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.util.format.message.LogFormatter as StringConcat
import support.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.console.report.EventDispatcher
import common.core.settings.SettingsStore
import es.dmoury.toasty.Toasty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lib.base.app.Presenter
import lib.base.app.baseAppComponent

/**
 * 通用动画领取视频奖励弹窗
 */
class RewardDialog : BaseBindingDialogFragment<ViewDataBinding>() {

    /**
     * Created on first use, which in this class happens only inside the action button's layout
     * listener.
     */
    private val awardHelperLazy = lazy { AwardHelper() }
    /**
     * Bound to this dialog; its post runs the dismissal steps requested from the ad show callback.
     */
    private val presenter = Presenter(this)

    // 奖励金额
    var rewardGold = 0f
    // 奖励乘数
    private var multiplier: Int = 1
    // 倒计时计时器
    private var timerDisposable: CompositeDisposable? = null

    companion object Factory {

        /**
         * The gold travels in the fragment arguments, so it is still there when Android recreates
         * the fragment.
         */
        fun newInstance(gold: Float): RewardDialog {
            val bundle = Bundle().apply {
                // 设置奖励金额
                putFloat(StringDecoder.decode(byteArrayOf(), 155), gold)
            }
            return RewardDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return GoldNumViewHolder.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as GoldNumViewHolder).goldNumView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)

        // Missing arguments give 0f, so the amount added and shown below is then zero.
        rewardGold = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 244), 0f) ?: 0f

        // An existing disposable is reused. onDestroyView sets it back to null, so a recreated
        // view gets a fresh one.
        if (null == timerDisposable) {
            timerDisposable = CompositeDisposable()
        }
        timerDisposable?.apply {
            // 4s 倒计时
            val duration = 4L
            // The interval emits 0, 1, 2 and 3 one second apart, starting at once, and take(4)
            // ends it. The check it >= 3 therefore shows the close button on the fourth tick,
            // about three seconds in.
            val countDownObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            add(
                countDownObservable.subscribeBy(
                    onNext = {
                        // 倒计时结束时显示关闭按钮
                        if (it >= duration - 1) {
                            (binding as GoldNumViewHolder).closeView.visibility = View.VISIBLE
                        }
                    }
                )
            )
        }

        // 上报场景关联
        when (StatsReporter.model) {
            // Only the watermark and settings share scenes report here; any other scene reports
            // nothing.
            REMOVE_WATERMARK_SHARE -> {
                EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 83))
            }
            SETTINGS_SHARE -> {
                EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 11))
            }
            else -> {
            }
        }

        // 关闭事件
        (binding as GoldNumViewHolder).closeView.visibility = View.GONE
        (binding as GoldNumViewHolder).closeView.setOnClickListener {
            // The close button sends -2, the same code the not-ready and unknown ad errors use.
            dispatchResult(-2)
            dismissAllowingStateLoss()
        }

        val provider = AwardManager.getInstance()
        // The multiplier is read once and shown as plain text next to the gold.
        multiplier = provider.getMultiplier()
        (binding as GoldNumViewHolder).multiplierText.text = "$multiplier"

        // Gold is credited as soon as the view is set up, before any ad is shown. A reward of 1.5
        // with multiplier 2 adds 3.0, while goldText and goldNumView below show the unmultiplied
        // 1.5.
        AwardManager.getInstance().addGold(
            rewardGold * multiplier
        )

        // 金币数目
        (binding as GoldNumViewHolder).goldText.text =
            StringDecoder.decode(byteArrayOf(), 16) + formatDecimal(rewardGold, 2) + ""
        (binding as GoldNumViewHolder).goldNumView.setGoldNum(rewardGold)

        (binding as GoldNumViewHolder).actionButton.apply {
            // The listener waits for the first layout so the button has a real width when the
            // offsets are computed.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the zoom animation run only once, even if later
                    // layouts change the button.
                    v.removeOnLayoutChangeListener(this)

                    // 计算动画播放的偏移量
                    val targetX: Int = ((binding as GoldNumViewHolder).actionButton.width / 2) -
                        ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.o0ooOOOO(requireActivity(), 40)
                    // targetX is half the button's width minus the helper's result for 40, and
                    // targetY is the same helper's result for 10. Both are computed against the
                    // activity.
                    val targetY: Int = ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.o0ooOOOO(requireActivity(), 10)
                    // 播放放大动画
                    awardHelperLazy.value.zoomAnim(
                        (binding as GoldNumViewHolder).rootLayout,
                        (binding as GoldNumViewHolder).actionButton,
                        targetX,
                        targetY
                    )
                }
            })

            // The extra text is appended only when SettingsStore.isStarted() returns false.
            var actionText = getString(R.string.libcommon_dialog_award_tx)
            if (!SettingsStore.isStarted()) {
                actionText = StringConcat.appendDecoded(byteArrayOf(), 248, StringBuilder(), actionText)
            }
            text = actionText

            // The breathing animation is tied to the view lifecycle, not the fragment's lifecycle.
            startBreathAnim(viewLifecycleOwner)
        }

        (binding as GoldNumViewHolder).actionButton.setOnClickListener {
            (binding as GoldNumViewHolder).actionButton.isEnabled = false
            // 上报场景关联
            when (StatsReporter.model) {
                // The button is disabled before anything else, and nothing in this class enables
                // it again, so repeat taps do nothing.
                REMOVE_WATERMARK_SHARE -> {
                    EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 4))
                }
                SETTINGS_SHARE -> {
                    EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 199))
                }
                else -> {
                }
            }

            // The ad is shown through the child fragment manager, and the lambda receives every
            // status change of that show.
            RewardAd.show(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 205),
                childFragmentManager
            ) {
                // 广告展示状态回调
                when (it) {
                    AdStatus.NOT_READY_ERROR -> {
                        // Both error states dismiss through presenter.post instead of dismissing
                        // directly inside the ad callback.
                        presenter.post {
                            dispatchResult(-2)
                            dismissAllowingStateLoss()
                        }
                    }
                    AdStatus.UNKNOW_ERROR -> {
                        presenter.post {
                            dispatchResult(-2)
                            dismissAllowingStateLoss()
                        }
                    }
                    // A successful show always reports the event, but only the watermark scene
                    // also navigates.
                    AdStatus.SHOW_SUCCESS -> {
                        StatsReporter.reportEvent()
                        when (StatsReporter.model) {
                            REMOVE_WATERMARK_SHARE -> {
                                EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 155))
                            }
                            else -> {
                            }
                        }
                    }
                    // A show error only shows a toast built on the application context. The dialog
                    // stays open and the action button stays disabled.
                    AdStatus.SHOW_ERROR -> {
                        val string = getString(R.string.get_award_err)
                        val application = baseAppComponent.application()
                        Toasty.custom(
                            application,
                            string,
                            AppCompatResources.getDrawable(
                                application,
                                es.dmoury.toasty.R.drawable.ic_info_outline_white_24dp
                            ),
                            ContextCompat.getColor(application, es.dmoury.toasty.R.color.infoColor),
                            ContextCompat.getColor(application, es.dmoury.toasty.R.color.defaultTextColor),
                            Toast.LENGTH_SHORT,
                            true,
                            true
                        ).show()
                    }
                    else -> {
                    }
                }
            }
        }

        // 加载并展示广告
        RewardAd.loadAd(
            StringDecoder.decode(byteArrayOf(), 25),
            (binding as GoldNumViewHolder).overlayContainer,
            this
        ) {
            // Every status other than SHOW_SUCCESS from the load call is ignored. The watermark
            // scene fires the shared onShow callback, and the settings scene reports instead.
            if (it == AdStatus.SHOW_SUCCESS) {
                when (StatsReporter.model) {
                    REMOVE_WATERMARK_SHARE -> {
                        RewardCallbacks.callback.onShow()
                    }
                    SETTINGS_SHARE -> {
                        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 121))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the countdown, so onNext no longer writes to the binding of a destroyed
        // view.
        timerDisposable?.dispose()
        // Resetting to null lets the next onActivityCreated build a new CompositeDisposable rather
        // than reuse a disposed one.
        timerDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window stays screen-sized and pinned to the top after the
        // dialog is shown again.
        dialog?.window?.setLayout(Presenter.getScreenWidth(), Presenter.getScreenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
