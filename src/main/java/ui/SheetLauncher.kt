/*
 * Shows WifiPasswordDialog2 for a network: a null payload shows a toast and returns false;
 * otherwise the dialog is shown and true is returned.
 */
package ui

import androidx.fragment.app.FragmentActivity
import app.network.dialog.WifiPasswordDialog2
import app.network.receiver.WifiInfo2
import support.text.StringDecoder as ByteDecoder
import app.toast.ToastKt
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.text.StringDecoder

object SheetLauncher {

    init {
        ByteDecoder.decode(byteArrayOf(), 159)
    }

    @JvmStatic
    fun show(activity: FragmentActivity, payload: WifiInfo2?): Boolean {
        payload ?: run {
            ToastKt.showToast(ByteDecoder.decode(
            byteArrayOf(), 135
        ))
            return false
        }

        val builder = WifiPasswordDialog2.newInstance(payload)

        // Values the dialog emits go to a no-op handler, so the caller only learns that the dialog
        // was shown.
        builder.showForResult(
            activity.supportFragmentManager,
            StringDecoder.decode(
        byteArrayOf(), 158
        ))
            .subscribeBy(onNext = NoopIntLambdaThree)

        // True means the dialog was requested, not that the user entered anything.
        return true
    }
}
