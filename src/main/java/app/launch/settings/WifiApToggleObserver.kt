/*
 * Handles an activity result for WifiApViewModel: it logs each outcome and, for a non-null result,
 * publishes Success(true) or Success(false) to loadingState.
 */
package app.launch.settings

import com.common.core.lib.arch.livedata.DataState
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class WifiApToggleObserver(
    val viewModel: WifiApViewModel,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        val r = o as ActivityResult?
        if (r == null) {
            // A null result is only logged, so loadingState keeps its value.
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
