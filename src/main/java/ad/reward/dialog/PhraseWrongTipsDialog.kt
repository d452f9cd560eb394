/*
 * Shows a top-aligned dialog whose close button starts hidden, runs a four-tick countdown into
 * CountdownTickAction, loads a reward ad into its container and reports events for showing,
 * closing, confirming and one ad status. The countdown is an RxJava interval observed on the main
 * thread. It is held in a CompositeDisposable that is created in onActivityCreated and disposed in
 * onDestroyView. Both buttons end the same way, with result -2 and a dismissal.
 */
package ad.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.reward.common.databinding.PhraseWrongTipsDialogBinding
import ad.reward.loader.RewardAd
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import support.text.StringDecoder as TextDecoder
import java.util.concurrent.TimeUnit

class PhraseWrongTipsDialog : BaseBindingDialogFragment<ViewDataBinding>() {
    companion object {
        init {
            // Makes one decode call when the companion is first initialized and discards the
            // result.
            TextDecoder.decode(byteArrayOf(), 114)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PhraseWrongTipsDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Holds the countdown subscription. It is null before onActivityCreated and again after
     * onDestroyView.
     */
    private var disposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (binding as PhraseWrongTipsDialogBinding).closeButton.visibility = View.GONE

        // Reuses an existing container if onActivityCreated runs again before onDestroyView has
        // cleared it.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        // interval(0, 1s).take(4) emits 0, 1, 2 and 3, so the tick action sees four values over
        // about three seconds, with 4 as its maximum.
        disposable?.run {
            // Four one-second ticks, delivered on the main thread
            add(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4L).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribeBy(onNext = CountdownTickAction(this@PhraseWrongTipsDialog,
                    4L)))
        }

        // Reports an event as soon as the dialog is set up, before the ad load starts.
        EventDispatcher.dispatchEvent(TextDecoder.decode(byteArrayOf(), 195),
            mapOf(
                Pair(ByteStringDecoder.decode(byteArrayOf(), 240), TextDecoder.decode(byteArrayOf(), 56))))

        // Loads the ad into the binding's container with this fragment passed along. Status
        // changes go to AdStatusListener.
        RewardAd.loadAd(TextDecoder.decode(byteArrayOf(), 36),
            (binding as PhraseWrongTipsDialogBinding).container,
            this,
            onStatus = AdStatusListener
        )

        (binding as PhraseWrongTipsDialogBinding).closeButton.setOnClickListener {
            EventDispatcher.dispatchEvent(ByteStringDecoder.decode(byteArrayOf(), 137),
                mapOf(
                    Pair(ByteStringDecoder.decode(byteArrayOf(), 220), ByteStringDecoder.decode(byteArrayOf(), 155))))
            // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state has
            // been saved.
            setResult(-2)
            dismissAllowingStateLoss()
        }
        (binding as PhraseWrongTipsDialogBinding).confirmButton.setOnClickListener {
            EventDispatcher.dispatchEvent(
                ByteStringDecoder.decode(byteArrayOf(), 5),
                mapOf(
                    Pair(ByteStringDecoder.decode(byteArrayOf(), 156), TextDecoder.decode(byteArrayOf(), 119)))
            )
            // Same result and dismissal as the close button; only the reported event differs.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * A stateless singleton, so one instance serves every dialog. It reports an event only for the
     * status whose ordinal is 3.
     */
    object AdStatusListener : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            when (status.ordinal) {
                3 -> {
                    EventDispatcher.dispatchEvent(
                        TextDecoder.decode(byteArrayOf(), 164),
                        mapOf(
                            Pair(TextDecoder.decode(byteArrayOf(), 5), ByteStringDecoder.decode(byteArrayOf(), 146)))
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the interval so no ticks reach the tick action once the view is gone.
        // Nulling the field lets the next onActivityCreated build a new container.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
            // Pins the dialog window to the top of the screen. This is done in onStart, when the
            // dialog's window is available.
            dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
