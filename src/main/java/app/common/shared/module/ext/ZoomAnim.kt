package app.common.shared.module.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.app.game.common.ext.startBreathAnim

/** Pulses this button while [owner] lives. */
fun View.playZoomAnimation(owner: LifecycleOwner) = startBreathAnim(owner)
