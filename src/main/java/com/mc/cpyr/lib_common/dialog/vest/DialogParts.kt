package com.mc.cpyr.lib_common.dialog.vest

import ad.reward.dialog.BaseBindingDialogFragment
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.anim.fly.LottieOverlay

/** The dialog's binding, as the award dialog reads it. */
internal fun <T : ViewDataBinding> BaseBindingDialogFragment<T>.getBinding(): T = binding

/** Plays the overlay over [target] in [root], shifted by [x], [y]. */
internal fun LottieOverlay.show(root: ViewGroup, target: View, x: Int, y: Int) {
    LottieOverlay.addLottieOverlay(this, root, target, x, y)
}
