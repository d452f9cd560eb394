package ad.reward.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import java.math.BigDecimal
import java.math.RoundingMode
import com.app.game.common.ext.startBreathAnim as breathe

/** [value] with at most [scale] decimals, rounded down, without trailing zeros. */
fun formatDecimal(value: Float, scale: Int): String =
    BigDecimal(value.toString()).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

/** Plays the breathing animation on this view while [owner] lives. */
fun View.startBreathAnim(owner: LifecycleOwner) = breathe(owner)
