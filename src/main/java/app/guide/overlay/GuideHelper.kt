package app.guide.overlay

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {

    /**
     * Waits up to 3 seconds for [view] to get a size, then runs [callback].
     * If the view is still unsized after the timeout, [callback] is not run.
     */
    fun showGuide(scope: CoroutineScope, view: View, callback: () -> Unit) {
        scope.launch {
            val start = System.currentTimeMillis()
            var passed = false
            while (System.currentTimeMillis() - start < 3000) {
                if (view.width > 0 || view.height > 0) {
                    passed = true
                    break
                }
                delay(50)
            }
            if (passed) {
                callback()
            }
        }
    }
}
