/*
 * Shows a dialog whose title ends with the red packet count, enlarges one character after a
 * marker, and reveals its close view after a short countdown. newInstance puts the count into the
 * arguments, and onActivityCreated reads it back, starts the countdown, wires both click handlers
 * and builds the title. onDestroyView disposes the countdown subscription and clears its holder.
 */
package ad.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.console.report.AppProxy
import app.lib.core.common.binding.RedPacketAdBinding
import app.settings.store.EventReporter
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as StringComposer
import kotlin.text.indexOf as oo00ooOo
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.text.StringDecoder
import java.util.concurrent.TimeUnit

class LotteryRedPacketFragment : BaseBindingDialogFragment<ViewDataBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 131)
            ByteStringDecoder.decode(byteArrayOf(), 134)
        }

        /**
         * The count travels in the fragment arguments, so it is restored when the system recreates
         * the fragment.
         */
        fun newInstance(count: Int): LotteryRedPacketFragment {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), 65), count)
            return LotteryRedPacketFragment().apply { arguments = bundle }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        RedPacketAdBinding.inflate(inflater, container, false)

    /**
     * Replaced in onActivityCreated and stays 5 when arguments are null or lack the key.
     */
    private var redPacketCount = 5
    private var countdownDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.reportExit()
        redPacketCount = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 194), 5) ?: 5

        // interval with take(4) emits ticks 0 to 3 one second apart, so with maxTick 4 the close
        // view appears about three seconds after the view is created.
        if (countdownDisposable == null) {
            countdownDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // Ticks once per second; the last tick reveals the close view.
        countdownDisposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(onNext = RevealViewOnTick(this, 4L))
        )
        (binding as RedPacketAdBinding).adView.setOnClickListener(AdViewClickListener(this))
        (binding as RedPacketAdBinding).closeView.setOnClickListener(CloseViewClickListener(this))

        val ttTitle = "${ByteStringDecoder.decode(byteArrayOf(), 99)}$redPacketCount"
        val title = if (AppProxy.isStarted()) ttTitle else StringComposer.compose(byteArrayOf(), 248, StringBuilder(), ttTitle)
        val spannableStringBuilder = SpannableString(title)
        val marker = StringDecoder.decode(byteArrayOf(), 171)
        // The span covers one character right after the first marker, sized 54 dp; if the marker
        // is missing, indexOf gives -1 and the first character is enlarged.
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(54, true),
            spannableStringBuilder.oo00ooOo(marker) + 1,
            spannableStringBuilder.oo00ooOo(marker) + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding as RedPacketAdBinding).countdownText.text = spannableStringBuilder
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.dispose()
        // A disposed CompositeDisposable disposes anything added later, so clearing the field
        // makes the null check build a fresh one next time.
        countdownDisposable = null
    }

}
