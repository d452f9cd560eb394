package app.common.shared.module.dialog.action

import androidx.lifecycle.MutableLiveData
import app.anim.fly.tween.AnimState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/** Shows each step of the red-packet dialog's money count in its title. */
class RedPacketAnimCallback(private val dialog: RedPacketDialog) : (MutableLiveData<AnimState>) -> Unit {
    override fun invoke(state: MutableLiveData<AnimState>) {
        state.observe(dialog.viewLifecycleOwner) {
            if (it.isProgress()) dialog.binding.titleText.text = it.value
        }
    }
}
