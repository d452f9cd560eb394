package app.network.dialog

import android.view.View
import app.common.core.util.log.EventLogger
import app.wifi.common.toast.ToastUtil
import app.wifi.connecting.ConnectingDialogFragment
import com.vellafen.sceneslib.manager.network.NetworkState
import java.util.Objects
import kotlin.jvm.internal.Lambda

class WifiPasswordClickListener(
    private val dialog: WifiPasswordDialog2
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        EventLogger.d(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 171))
        val wifiNetwork = dialog.wifiNetwork.get()
        val password = dialog.getBinding().etPassword.text.toString()
        if (wifiNetwork == null) {
            // 网络配置为空，显示 Toast 并关闭对话框
            ToastUtil.showToast(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 82))
            dialog.dismissAllowingStateLoss()
        } else {
            // 创建新的 ConnectingDialogFragment 并显示
            val connectingDialogFragment = ConnectingDialogFragment.FACTORY.newInstance(wifiNetwork, password)
            val fragmentManager = dialog.parentFragmentManager
            val dialogResult = connectingDialogFragment.showForResult(fragmentManager, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 37))
            // 订阅连接结果，没有结果时默认为 6
            val state = NetworkState.UNKNOWN
            val defaultItem: Int = 6
            Objects.requireNonNull(defaultItem, "defaultItem is null")
            val connectResult = ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.oOOOo0OO_2(dialogResult, defaultItem)
            ooOOooO0.o0OOOoo.o0OOOoo.o0oo0O.o0OOOoo.ooO0oOo0(connectResult, null, ConnectingCoroutine(this), 1)
        }
    }
}
