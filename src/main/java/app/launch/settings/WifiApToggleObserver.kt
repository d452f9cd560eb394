package app.launch.settings

import com.common.core.lib.arch.livedata.DataState
import oo00ooOo.o0OOOoo.o0oO0O00.o0OOOoo
import oo00ooOo.o0OOOoo.o0oO0O00.ooOoooO0

class WifiApToggleObserver(
    val viewModel: WifiApViewModel,
) : ooOoooO0 {
    override fun onActivityResult(o: Any?) {
        val r = o as o0OOOoo?
        if (r == null) {
            viewModel.newLogger().error(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 242))
        } else if (r.resultCode == -1) {
            viewModel.newLogger().info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 187))
            viewModel.loadingState.setValue(DataState.Success(true))
        } else {
            viewModel.newLogger().error(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 33) + r.resultCode + ")")
            viewModel.loadingState.setValue(DataState.Success(false))
        }
    }
}
