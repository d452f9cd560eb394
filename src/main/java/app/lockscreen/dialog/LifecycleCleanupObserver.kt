/*
 * Ties an activity's EventBus subscription to a lifecycle. On create it registers the activity. On
 * destroy it unregisters the activity and asks the lifecycle to remove a wrapper around this
 * observer.
 */
package app.lockscreen.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.arch.lifecycle.ObscureLifecycleEventObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import org.greenrobot.eventbus.EventBus
import app.main2.bcvv

class LifecycleCleanupObserver constructor(
    private val activity: bcvv,
    private val lifecycle: Lifecycle
) : ObscureLifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 0 = ON_CREATE, 5 = ON_DESTROY
        when (event.ordinal) {
            // Every other event, such as start, resume, pause or stop, falls through the when and
            // does nothing.
            0 -> {
                EventBus.getDefault().register(activity)
            }
            5 -> {
                EventBus.getDefault().unregister(activity)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
        }
    }
}
