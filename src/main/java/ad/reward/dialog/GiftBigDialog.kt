/*
 * Shows a reward dialog anchored to the top for a gold amount passed in through arguments.
 * newInstance puts the amount in the bundle, and onActivityCreated reads it back. It then fills
 * the reward text and gold view, wires the close and confirm buttons, loads a rewarded ad into the
 * ad container and starts a four-second countdown. A one-shot layout listener places a Lottie
 * overlay once the confirm button has a width. The countdown disposable lives from
 * onActivityCreated until onDestroyView, which disposes it and clears it.
 */
package ad.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.runtime.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.core.common.util.stat.EventReporter
import ad.reward.loader.RewardAd
import app.lib.common.ui.databinding.LibcommonFragmentGiftBigDialogBinding
import app.anim.fly.LottieOverlay
import support.text.StringDecoder
import lib.base.util.ext.lazyInit
import support.text.StringDecoder as StringCipher

class GiftBigDialog : BaseDialogFragment() {

    /**
     * Filled from the arguments in onActivityCreated, and 0 when none were given.
     */
    var goldAmount = 0f
    /**
     * Created on first use and set back to null in onDestroyView, so a recreated view starts with
     * a fresh container.
     */
    var countdownTimer: CompositeDisposable? = null
    /**
     * Created lazily; ButtonLayoutListener passes its value to addLottieOverlay.
     */
    val viewModel = lazyInit { LottieOverlay() }

    companion object GiftDialogFactory {
        init {
            StringDecoder.decode(byteArrayOf(), 57)
            StringDecoder.decode(byteArrayOf(), 241)
        }

        /**
         * Use this instead of the constructor, because the amount reaches the dialog only through
         * its arguments.
         */
        fun newInstance(goldAmount: Float): GiftBigDialog {
            val bundle = Bundle()
            bundle.putFloat(StringCipher.decode(byteArrayOf(), 35), goldAmount)
            return GiftBigDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonFragmentGiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 236))
        (binding as LibcommonFragmentGiftBigDialogBinding).goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        // Missing arguments or a missing key both give 0f.
        goldAmount = arguments?.getFloat(StringCipher.decode(byteArrayOf(), 81), 0f) ?: 0f
        val spanStr = SpannableString("+${goldAmount}元").apply {
            // Sets a 20dip text size from the index of the decoded marker through the end;
            // SPAN_EXCLUSIVE_INCLUSIVE also covers text appended at the end later.
            setSpan(
                AbsoluteSizeSpan(20, true), indexOf(StringCipher.decode(byteArrayOf(), 53)), length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        (binding as LibcommonFragmentGiftBigDialogBinding).rewardText.text = spanStr

        (binding as LibcommonFragmentGiftBigDialogBinding).closeView.setOnClickListener(DismissClickListener(this))
        (binding as LibcommonFragmentGiftBigDialogBinding).confirmButton.setOnClickListener(CloseClickListener(this))

        // 添加布局监听器确定位置
        (binding as LibcommonFragmentGiftBigDialogBinding).confirmButton.addOnLayoutChangeListener(ButtonLayoutListener(this))

        // 激励视频播放
        RewardAd.loadAd(
            StringCipher.decode(byteArrayOf(), 159),
            (binding as LibcommonFragmentGiftBigDialogBinding).adContainer,
            this,
            onReward = ConnectingCoroutine(this)
        )

        // 金币
        (binding as LibcommonFragmentGiftBigDialogBinding).goldView.setGoldNum(goldAmount)

        // 4秒倒计时
        if (countdownTimer == null) {
            countdownTimer = CompositeDisposable()
        }
        // interval emits 0, 1, 2, 3 at 0s to 3s, and take(4) then completes it; ticks are produced
        // on io and reach GiftCountdownTickAction on the main thread.
        this.countdownTimer?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = GiftCountdownTickAction(this, 4L))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending ticks once the view is gone.
        this.countdownTimer?.dispose()
        this.countdownTimer = null
    }

    /**
     * Top gravity is set here because the dialog and its window exist by onStart.
     */
    override fun onStart() {
        super.onStart()
        //指定dialog位置
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
