package app.ui.base.common.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.app.game.common.ext.startBreathAnim

/** Pulses this button while [owner] lives. */
fun View.startScaleAnimation(owner: LifecycleOwner) = startBreathAnim(owner)
