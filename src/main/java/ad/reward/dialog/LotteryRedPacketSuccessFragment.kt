/*
 * Shows a reward-success dialog for an amount passed in as a float argument. It renders the amount
 * as "+amount元", enlarging the tail of the text, and wires the confirm and close buttons. It also
 * runs a short countdown. The countdown subscription lives in a CompositeDisposable that
 * onActivityCreated creates and onDestroyView disposes and clears. newInstance builds the fragment
 * with the amount already in its arguments.
 */
package ad.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.reward.common.R
import app.ad.reward.common.databinding.LotteryCountdownBinding
import app.settings.store.EventReporter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.subscribeBy

class LotteryRedPacketSuccessFragment :
    BaseBindingDialogFragment<LotteryCountdownBinding>() {
    var countdownDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * This is the amount shown. It is read from the arguments when the view is set up.
     */
    var goldNum = 0.0f
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LotteryCountdownBinding {
        return LotteryCountdownBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.run {
            // The view-tree lifecycle-owner tag lets code that looks up a lifecycle owner from
            // goldView find this fragment.
            setTag(R.id.view_tree_lifecycle_owner, this@LotteryRedPacketSuccessFragment)
        }
        EventReporter.reportExit()
        // Missing arguments or a missing key both yield 0.0f.
        goldNum = arguments?.getFloat(ByteStringDecoder.decode(byteArrayOf(), 183), 0.0f) ?: 0.0f
        val spannableString = SpannableString("+${goldNum}元")
        // The span covers the text from the first match to the end, at 20 dp. For goldNum 1.5 the
        // text is "+1.5元".
        val start = spannableString.indexOf(StringDecoder.decode(byteArrayOf(), 157))
        spannableString.setSpan(
            AbsoluteSizeSpan(20, true),
            start,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAmount.text = spannableString
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))
        binding.btnClose.setOnClickListener(CloseClickListener3(this))
        binding.goldView.setGoldNum(goldNum)
        // An existing container is reused. After onDestroyView nulls it, a recreated view gets a
        // fresh one. interval starts at 0 with no delay, so the four ticks 0 to 3 arrive at 0, 1,
        // 2 and 3 seconds.
        if (countdownDisposable == null) {
            countdownDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // Ticks once a second, four times, and hands each tick to the countdown callback.
        countdownDisposable?.add(
            io.reactivex.rxjava3.core.Observable
                    .interval(0L, 1L, TimeUnit.SECONDS)
                    .take(4L)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = LotteryCountdownTickAlt(this, 4L))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any ticks still pending, so the callback can't run against a destroyed
        // view. Nulling matters because a disposed CompositeDisposable would dispose anything
        // added to it later.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    companion object Factory {
        init {
            // Decoded when the class loads; the results are not kept.
            StringDecoder.decode(byteArrayOf(), 113)
            ByteStringDecoder.decode(byteArrayOf(), 228)
        }

        /**
         * The amount travels in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(goldNum: Float): LotteryRedPacketSuccessFragment {
            return LotteryRedPacketSuccessFragment().apply {
                arguments = Bundle().apply {
                    putFloat(StringDecoder.decode(byteArrayOf(), 106), goldNum)
                }
            }
        }
    }
}
