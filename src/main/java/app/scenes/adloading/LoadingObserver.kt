/*
 * Waits for the view model's loading flag to turn true, then replaces the activity's existing
 * adLoading observer with a fresh one after a delay. Between this path and LoadingResultConsumer,
 * whichever runs later resumes the suspended continuation, using the result stored on the
 * activity.
 */
package app.scenes.adloading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.core.base.util.thread.store.SharedStore
import androidx.core.util.Consumer
import host.ui.scenes.ScenesContainerActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingObserver<T>(
    private val activity: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (value) {
            true -> handleLoadingChange(activity)
            else -> {}
        }
    }

    private fun handleLoadingChange(activity: ScenesContainerActivity) {
        activity.adLoadedLiveData?.let {
            ScenesContainerActivity.getScenesViewModel(activity).adLoading.removeObserver(it)
        }
        
        activity.lifecycleScope.launch {
            // The one-second wait runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first; the re-observe is then posted through the shared store.
            delay(1000)
            (activity.sharedStore.value as SharedStore).post {
                ScenesContainerActivity.getScenesViewModel(activity).observeAdLoading(activity, Consumer { dismissed ->
                    ScenesContainerActivity.getScenesViewModel(activity).adLoading.value = false
                    if (activity.adLoaded) {
                        continuation.resumeWith(Result.success(activity.adResult))
                    }
                })
            }
        }
    }
}
