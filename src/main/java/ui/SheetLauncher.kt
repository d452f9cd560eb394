package ui

import androidx.fragment.app.FragmentActivity
import app.network.dialog.WifiPasswordDialog2
import app.network.receiver.WifiInfo2
import app.strings.codec.bytes.decoder.ByteDecoder
import app.toast.ToastKt
import io.reactivex.rxjava3.kotlin.subscribeBy
import text.decoding.StringDecoder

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

        val builder = WifiPasswordDialog2.factory.create(payload)

        builder.build(
            activity.supportFragmentManager,
            StringDecoder.decode(
        byteArrayOf(), 158
        ))
            .subscribeBy(onNext = NoopIntLambdaThree)

        return true
    }
}
