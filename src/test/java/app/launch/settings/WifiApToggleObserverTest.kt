/*
 * Tests how WifiApToggleObserver turns each result from the write-settings page into a DataState
 * on the view model's loadingState, which the test reads after every call.
 */
package app.launch.settings

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.common.core.lib.arch.livedata.DataState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiApToggleObserverTest {

    // The write-settings page's answer: OK grants (true), any other code refuses (false), no answer leaves the state.
    @Test
    fun resultCodeSetsTheLoadingState() {
        val model = WifiApViewModel()
        val observer = WifiApToggleObserver(model)
        // The null result is checked first, while loadingState still has no value, so an unchanged
        // state stays null.
        observer.onActivityResult(null)
        assertNull(model.loadingState.value)
        observer.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        assertEquals(true, (model.loadingState.value as DataState.Success).data)
        // The same observer and model are reused, so false must replace the earlier true.
        observer.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertEquals(false, (model.loadingState.value as DataState.Success).data)
    }
}
