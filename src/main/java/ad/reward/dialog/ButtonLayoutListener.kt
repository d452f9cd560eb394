/*
 * Places a Lottie overlay over the confirm button inside the dialog's root layout once the button
 * has been laid out and its width is known.
 */
package ad.reward.dialog

import android.view.View
import app.lib.common.ui.databinding.LibcommonFragmentGiftBigDialogBinding
import lib.base.util.ext.dp2px
import app.anim.fly.LottieOverlay

class ButtonLayoutListener(private val fragment: GiftBigDialog) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first makes this run only once.
        v.removeOnLayoutChangeListener(this)
        // Half the button width minus 40dp; for example, a 200px button at 1px per dp gives 60.
        val x = (fragment.binding as LibcommonFragmentGiftBigDialogBinding).confirmButton.width / 2 - dp2px(fragment.requireActivity(), 40)
        val y = dp2px(fragment.requireActivity(), 10)
        LottieOverlay.addLottieOverlay(fragment.viewModel.value, (fragment.binding as LibcommonFragmentGiftBigDialogBinding).rootLayout, (fragment.binding as LibcommonFragmentGiftBigDialogBinding).confirmButton, x, y)
    }
}
