package app.res.color

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator

object ViewLifecycleUtil {

    /** Starts pulsing [view]'s scale (1 -> 1.1 -> 1) for as long as [lifecycle] lives. */
    fun startAnimator(view: View, lifecycle: Lifecycle): BaseAnimator =
        BaseAnimator(lifecycle, view, 1f, 1.1f, 1f).apply { start() }
}
