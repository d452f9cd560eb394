/*
 * Callable observer that logs every connection state it receives and hands state 2 to the view
 * model as a finish signal; it ignores all other states.
 */
package app.wifi.detail

import system.DebugLog
import oo00ooOo.o0000O.o0OOOoo

class ConnectStateObserver (
    val viewModel: WifiDetailViewModel
) : (Int) -> Unit {

    override fun invoke(state: Int) {

        DebugLog.log(o0OOOoo.oOoOO0(byteArrayOf(), 26), o0OOOoo.oOoOO0(byteArrayOf(), 232) + state)

        when (state) {

            // 仅在状态为 2 时触发结束事件
            2 -> {
                viewModel.finishEvent.value = true
            }

            else -> {}
        }
    }
}
