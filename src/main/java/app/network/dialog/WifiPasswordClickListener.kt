/*
 * Handles the connect click of the Wi-Fi password dialog. It reads the dialog's current network
 * and the typed password. With no network set, it shows a toast and closes the dialog. Otherwise
 * it opens a connecting dialog in the parent fragment manager and passes that dialog's final
 * result to ConnectingCoroutine.
 */
package app.network.dialog

import android.view.View
import app.anim.filter.LoggerFactory as EventLogger
import app.toast.ToastUtil
import app.wifi.connecting.ConnectingDialogFragment
import com.vellafen.sceneslib.manager.network.NetworkState
import java.util.Objects
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.kotlin.subscribeBy

class WifiPasswordClickListener(
    val dialog: WifiPasswordDialog2
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        EventLogger.debug(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 171))
        val wifiNetwork = dialog.wifiNetwork.get()
        val password = dialog.binding.etPassword.text.toString()
        if (wifiNetwork == null) {
            // 网络配置为空，显示 Toast 并关闭对话框
            ToastUtil.showToast(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 82))
            // The state-loss variant does not throw if the click arrives after the host has saved
            // its state.
            dialog.dismissAllowingStateLoss()
        } else {
            // 创建新的 ConnectingDialogFragment 并显示
            val connectingDialogFragment = ConnectingDialogFragment.newInstance(wifiNetwork, password)
            val fragmentManager = dialog.parentFragmentManager
            val dialogResult = connectingDialogFragment.showForResult(fragmentManager, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 37))
            // 订阅连接结果，没有结果时默认为 6
            val state = NetworkState.UNKNOWN
            val defaultItem: Int = 6
            Objects.requireNonNull(defaultItem, "defaultItem is null")
            // last waits for the result stream to complete and yields its final item, or 6 if the
            // stream completed empty.
            val connectResult = dialogResult.last(defaultItem)
            connectResult.subscribeBy(onSuccess = ConnectingCoroutine(dialog))
        }
    }
}
