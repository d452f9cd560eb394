/*
 * Shows a reward amount in a dialog and lets the user multiply it once by watching a rewarded
 * video, reporting analytics events along the way and filling a feed ad slot. onActivityCreated
 * does all the setup: it reads amount and stage from the arguments, reads the multiplier, and then
 * wires the close and double buttons. The stage field is shared state. It starts at 1 and becomes
 * 2 after a completed video, and updateDoubleButton, updateAmountText and the click handlers all
 * branch on it. The multiplier has to be read before updateAmountText first runs, because every
 * displayed amount is computed from it.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.R
import ad.reward.loader.RewardAd
import ad.reward.dialog.BaseBindingDialogFragment
import app.award.model.MiningController
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardBinding
import com.mc.cpyr.lib_common.dialog.vest.SourceClickHandler

import app.anim.fly.StatsReporter
import com.analytics.sdk.core.config.ConfigHelper
import com.frame.base.app.di.holder.BaseAppHolder
import support.text.StringDecoder as StringCipher
import app.util.format.message.LogFormatter as TextHelper

import common.util.ext.view.dp2px

import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

import oo00ooOo.o0000O.o0OOOoo

/**
 * 奖励提示弹窗提
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<LibcommonDialogAwardBinding>() {

    /**
     * Holds the overlay. It is created by DefaultStateFactory on first access, which happens
     * inside the one-shot layout listener.
     */
    private val stateLazy = lazy(DefaultStateFactory)

    /**
     * Base reward from the arguments. It stays 0.0 when no arguments are supplied.
     */
    private var amount: Float = 0.0f


    /**
     * Stays 1 until onActivityCreated reads the real value from MiningController.
     */
    private var multiplier: Int = 1

    /**
     * Stage 1 means the reward is not yet multiplied. Stage 2 comes either from the arguments or
     * from a completed rewarded video, and it changes the events, the button label, the amount
     * prefix and the visibility of the amount background.
     */
    private var stage: Int = 1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibcommonDialogAwardBinding {
        return LibcommonDialogAwardBinding.inflate(inflater, container, false)
    }

    /**
     * Writes a fixed decoded prefix followed by the message. Callers pass aggregate(totalAssets())
     * after a refresh.
     */
    fun setMessage(message: String) {
        getBinding().tvBalance.text = "${o0OOOoo.oOoOO0(byteArrayOf(), 60)}$message"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, both fields keep their defaults: amount 0.0 and stage 1.
        arguments?.let {
            amount = it.getFloat(o0OOOoo.oOoOO0(byteArrayOf(), 96), amount)
            stage = it.getInt(StringCipher.decode(byteArrayOf(), 85), 1)
        }
        if (1 == stage) {
            StatsReporter.onEvent(StringCipher.decode(byteArrayOf(), 248))
        } else {
            SourceClickHandler.handle(SourceEventReporter)
        }

        multiplier = MiningController.instance().multiplier()

        getBinding().viewAnchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // Runs once after the first layout pass
                v.removeOnLayoutChangeListener(this)
                // Centres the overlay on ivLight and then shifts it left by 40dp. For example, at
                // 3x density a 200px-wide ivLight gives 100 - 120 = -20px.
                val offsetX = getBinding().ivLight.width / 2 - requireActivity().dp2px(40)
                val offsetY = requireActivity().dp2px(10)
                stateLazy.value.show(
                    getBinding().clContent,
                    getBinding().ivDouble,
                    offsetX,
                    offsetY
                )
            }
        })
        getBinding().countDownClose.setOnClickListener {
            // The handler passes the current source to this lambda. Stage 1 reports one fixed
            // event. At later stages, only source ordinals 3, 4, 5 and 9 report anything.
            SourceClickHandler.handle { source ->
                if (1 == stage) {
                    StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 111))
                } else {
                    when (source.ordinal) {
                        3 -> {
                            StatsReporter.onEvent(StringCipher.decode(byteArrayOf(), 177))
                        }
                        4 -> {
                            StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 116))
                        }
                        5 -> {
                            StatsReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 229))
                        }
                        9 -> {
                            // Inline string decoding
                            val bs = byteArrayOf()
                            var index = 25
                            while (index >= 1) {
                                bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                                index--
                            }
                            bs[0] = (145 xor bs[0].toInt()).toByte()
                            StatsReporter.onEvent(String(bs, Charsets.UTF_8))
                        }
                    }
                }
            }
            // Both ways of closing an already-multiplied dialog set -3 before dismissing.
            setResultCode(-3)
            // The state-loss variant avoids the exception that a plain dismiss would throw after
            // the host has saved its state.
            dismissAllowingStateLoss()
        }
        // This is true only when stage 2 arrived through the arguments, so the button opens in its
        // already-multiplied form.
        val multiplySupport = 2 == stage
        MiningController.instance().aggregate(amount * 2)

        // 更新倍率按钮状态
        updateDoubleButton(multiplySupport)
        // 更新金额文字样式
        updateAmountText(false)

        // The balance is refreshed before it is aggregated, so the message shows current totals.
        MiningController.instance().apply {
            refresh()
            setMessage(aggregate(totalAssets()))
        }

        getBinding().ivDouble.setOnClickListener {

            // Once the reward has been multiplied, the button no longer plays a video. It reports
            // through SourceReporter and closes, exactly as the close button does.
            if (2 == stage) {
                SourceClickHandler.handle(SourceReporter)
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            StatsReporter.onEvent(StringCipher.decode(byteArrayOf(), 80))
            // Only status ordinals 5 and 7 are handled. Ordinal 5 credits the multiplied amount
            // and ordinal 7 shows an error toast; every other status is ignored.
            RewardAd.showRewardVideo(o0OOOoo.oOoOO0(byteArrayOf(), 58), childFragmentManager) { status ->

                when (status.ordinal) {
                    5 -> {

                        // Stage is set before updateAmountText runs, so the redraw hides the
                        // amount background and uses the stage-2 prefix.
                        stage = 2

                        updateDoubleButton(true)

                        // For example, an amount of 0.5 with a multiplier of 3 adds 1.5 to
                        // MiningController.
                        val multiply = this.amount * multiplier
                        //更新金额文字样式
                        updateAmountText(true)
                        MiningController.instance().addAmount(multiply)

                        MiningController.instance().apply {
                            refresh()
                            setMessage(aggregate(totalAssets()))
                        }
                    }
                    7 -> {
                        // The toast is built on the application context from BaseAppHolder, not on
                        // the fragment's own context.
                        getString(R.string.get_award_err).let {
                            val application = BaseAppHolder.baseAppComponent.application()
                            Toasty.custom(
                                application,
                                it,
                                AppCompatResources.getDrawable(
                                    application,
                                    ToastyR.drawable.ic_info_outline_white_24dp
                                ),
                                ContextCompat.getColor(application, ToastyR.color.infoColor),
                                ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                                Toast.LENGTH_SHORT,
                                true,
                                true
                            ).show()
                        }

                    }
                }
            }
        }

        // Fills flAdContainer, with this fragment as the host. Its status callback,
        // AdStatusLogger, does nothing.
        RewardAd.showFeed(
            StringCipher.decode(byteArrayOf(), 121),
            getBinding().flAdContainer,
            this,
            callback = AdStatusLogger
        )
    }

    /**
     * Stops the countdown timer and clears the reference before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        getBinding().countDownClose.let {
            it.timer?.cancel()
            it.timer = null
        }
        super.onDestroyView()
    }

    /**
     * When true, shows the multiplied label with no compound drawables. When false, shows the
     * default label and appends extra decoded text unless ConfigHelper reports audit mode.
     */
    fun updateDoubleButton(multiplySupport: Boolean) {
        // 更新倍率按钮状态
        if (multiplySupport) {
            getBinding().tvDouble.apply {
                text = StringCipher.decode(byteArrayOf(), 208)
                setCompoundDrawables(null, null, null, null)
            }
        } else {
            getBinding().tvDouble.apply {
                var label = StringCipher.decode(byteArrayOf(), 139)
                if (!ConfigHelper.isAuditMode()) {
                    label = TextHelper.appendDecoded(byteArrayOf(), 248, StringBuilder(), label)
                }
                text = label
            }
        }
    }

    /**
     * The flag chooses which aggregated amount is shown. Stage 1 uses amount × multiplier and
     * later stages use amount, but a true flag always forces amount × multiplier. For example,
     * with amount 0.5 and multiplier 3 at stage 2, false shows aggregate(0.5) and true shows
     * aggregate(1.5).
     */
    fun updateAmountText(multiplySupport: Boolean) {
        // 更新金额文字样式
        val calc = if (1 == stage) {
            MiningController.instance().aggregate(amount * multiplier)
        } else {
            MiningController.instance()
                .aggregate(amount)
        }

        val finalAmount = if (multiplySupport) {
            MiningController.instance()
                .aggregate(amount * multiplier)
        } else {
            calc
        }

        // The amount background is shown only while the reward is still unmultiplied.
        getBinding().viewAmountBg.visibility =
            if (1 == stage) {
                View.VISIBLE
            } else {
                View.GONE
            }

        getBinding().tvAmount.text = "${o0OOOoo.oOoOO0(byteArrayOf(), 90)}$amount"
        // The text is built as a stage-dependent prefix, then the aggregated amount, then the 元
        // suffix.
        val amountIns = ("${
            if (1 == stage) {
                o0OOOoo.oOoOO0(byteArrayOf(), 212)
            } else {
                StringCipher.decode(byteArrayOf(), 191)
            }
        }${finalAmount}元")

        getBinding().tvReward.apply {
            val colorInt = (Color.parseColor(o0OOOoo.oOoOO0(byteArrayOf(), 200)))
            val spannedCopy = SpannableString(amountIns)
            // When the parsed colour is 0, the text is shown without spans.
            if (colorInt != 0) {
                // Enlarges and colors the amount inside the text
                val start = amountIns.indexOf(finalAmount)
                if (start >= 0) {
                    // Sets the size to 39dp, because the second argument marks the size as dip.
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
                    // not inherit the span.
                    spannedCopy.setSpan(
                        AbsoluteSizeSpan(39, true),
                        start,
                        finalAmount.length + start,
                        33
                    )
                    TextHelper.setColorSpan(
                        colorInt,
                        spannedCopy,
                        start,
                        finalAmount.length + start,
                        33
                    )
                }
            }
            text = spannedCopy
        }
    }

    companion object {

        // Decoder calls run at class load; results unused
        init {
            StringCipher.decode(byteArrayOf(), 210)
            o0OOOoo.oOoOO0(byteArrayOf(), 2)
            o0OOOoo.oOoOO0(byteArrayOf(), 101)
        }

    }
}
