/*
 * Builds an AwardViewModel on an app component made from the test application, with no server to
 * answer. The list is filled right after construction. The test then waits until loadingState gets
 * a value, and checks that the state and page size fall back to defaults. Last, it checks that a
 * REDPACKET award posts only the silver amount.
 */
package app.award.viewmodel

import android.os.Looper
import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent
import app.options.Options
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardViewModelTest {

    @Before
    fun component() {
        // Installs a fresh app-wide component before each test.
        AppComponentHolder.baseAppComponent = BaseAppComponent(RuntimeEnvironment.getApplication())
    }

    @Test
    fun withoutTheServerTheAwardPageRunsOnDefaultOptionsAndSizesRewardsByType() {
        val model = AwardViewModel()
        // The 26 items are present at once, before any load has finished.
        assertEquals(26, model.itemLists.value!!.size)
        // Polls for at most 10 s: each round sleeps 20 ms, then drains the main looper so results
        // posted there are delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.loadingState.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Options() built with no arguments must equal the model's state, so nothing from a server
        // has been applied.
        assertEquals(Options(), model.state)
        assertEquals(50, model.pageSize)
        assertEquals(true, model.loadingState.value)

        // Only silverAmount gets a value for REDPACKET; gold and bronze stay null.
        model.postAwardAmount(GameAwardType.REDPACKET)
        assertNotNull(model.silverAmount.value)
        assertNull(model.goldAmount.value)
        assertNull(model.bronzeAmount.value)
    }
}
