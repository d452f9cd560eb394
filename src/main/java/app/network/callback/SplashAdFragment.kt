/*
 * Shows a splash ad in a fragment guarded by a timeout. On activity creation it starts a timer
 * whose handler sets the observer state to -3, publishes the timer token, then waits on the
 * prerender LiveData. SplashAdObserver reads the token and binding from here and, on failure,
 * calls the companion method that removes the fragment.
 */
package app.network.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.sdk.core.EventTracker
import app.base.common.core.debug.DebugLog
import app.base.common.core.ui.fragment.BaseViewBindingFragment
import app.base.common.core.ui.task.TimeoutBlock
import app.base.common.core.ui.task.TimeoutRunner
import app.media.ads.manager.PrerenderManager
import app.network.R
import app.network.databinding.SimpleMediaAdBinding
import app.tools.log.config.debug.level.LogLevel
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.launch

class SplashAdFragment : BaseViewBindingFragment<SimpleMediaAdBinding>() {
    /**
     * Null until onActivityCreated runs; SplashAdObserver flips its timedOut flag when a prerender
     * result arrives.
     */
    var timeoutJob : TimeoutRunner.Token? = null
    internal val observer by lazy { BtnInterfaceObserver(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.track(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 251))

        val lifecycle = TimeoutRunner(scope)
        val cancellationBlock = Runnable {
            if (LogLevel.isEnabled(1)) {
                DebugLog.print(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 148).toString())
            }
            observer.setState(-3)
        }
        // The same token goes to TimeoutBlock and into the field, so the timer and
        // SplashAdObserver share one timedOut flag.
        val timeoutJob = TimeoutRunner.Token()
        // Give the ad 5 seconds before the timeout handler runs
        lifecycle.scope.launch(kotlinx.coroutines.Dispatchers.Default, block = TimeoutBlock(lifecycle, 5000L, timeoutJob, cancellationBlock, null))
        this.timeoutJob = timeoutJob
        // Observed with the view lifecycle owner, so LiveData drops the observer when the view is
        // destroyed.
        PrerenderManager.getInstance().liveData.observe(viewLifecycleOwner, SplashAdObserver(this))
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SimpleMediaAdBinding {
        return DataBindingUtil.inflate(
            inflater, R.layout.open__layout_splash_ad, container, false, null
        )
    }

    companion object {

        @JvmStatic
        fun attachLifecycleObserver(splashAdFragment: SplashAdFragment) {
            // parentFragmentManager throws when the fragment is not attached; that case leaves
            // nothing to remove.
            val fragmentManager = try {
                splashAdFragment.parentFragmentManager
            } catch (ignored: Exception) {
                null
            }
            if (fragmentManager != null) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(splashAdFragment)
                // State loss is allowed so the removal still commits after the host has saved its
                // state.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }
}
