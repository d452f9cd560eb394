/*
 * Handles the prerendered ad result for SplashAdFragment: on success it loads the ad into the
 * fragment's container, otherwise it sets the shared state to -3 and removes the fragment.
 */
package app.network.callback

import androidx.lifecycle.Observer
import app.ads.core.manager.AdManager
import app.media.model.AnyApiResult as ApiResult
import app.network.databinding.SimpleMediaAdBinding

class SplashAdObserver(val splashAdFragment: SplashAdFragment) : Observer<ApiResult> {
    override fun onChanged(t: ApiResult) {
        // Marks the fragment's timeout token as timed out on the first result; later results find
        // it already true.
        splashAdFragment.timeoutJob?.timedOut?.compareAndSet(false, true)

        if (t.isSuccess) {
            AdManager.getInstance().loadAdInto(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70),
                (splashAdFragment.binding as SimpleMediaAdBinding).adContainer,
                splashAdFragment.viewLifecycleOwner,
                ViewStateConsumer(splashAdFragment)
            )
        } else {
            splashAdFragment.observer.setState(-3)
            SplashAdFragment.attachLifecycleObserver(splashAdFragment)
        }
    }
}
