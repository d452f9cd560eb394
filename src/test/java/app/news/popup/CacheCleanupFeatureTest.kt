package app.news.popup

import androidx.fragment.app.Fragment
import app.ad.gate.AdRepository
import app.cache.model.AppInfo
import app.media.model.ResultCallback
import app.scenes.prelaunch.ScenesPreApkFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheCleanupFeatureTest {

    private fun apk(path: String) = AppInfo("pkg", "label", path, 0L, null, 1L, "")

    // The start registers the pre-APK popup under its entry's position (18), where the popup page factory picks it.
    @Test
    fun startRegistersPreApkPopupAt18() {
        RuntimeEnvironment.getApplication()
        assertTrue(AdRepository.getInstance().getTask(18) is CacheCleanupFeature)
    }

    // It shows only with three or more found packages.
    @Test
    fun showsFromThreeItems() {
        val feature = CacheCleanupFeature()
        assertFalse(feature.canShow(null))
        feature.pendingItems.set(listOf(apk("a"), apk("b")))
        assertFalse(feature.canShow(null))
        feature.pendingItems.set(listOf(apk("a"), apk("b"), apk("c")))
        assertTrue(feature.canShow(null))
    }

    // Its steps: the first and the last pass after their wait.
    @Test
    fun waitStepsPass() = runBlocking {
        val steps = CacheCleanupFeature().getGroup()!!.items!!
        assertEquals(3, steps.size)
        assertTrue(steps[0].callback())
        assertTrue(steps[2].callback())
    }

    // Its page is the pre-APK page, which hands itself and whether it showed on to the popup's callback.
    @Test
    fun pageHandsItsResultOn() {
        val results = mutableListOf<Pair<Fragment?, Boolean?>>()
        val page = CacheCleanupFeature().createFragment(
            ResultCallback<Fragment?, Boolean?> { fragment, shown -> results += fragment to shown }
        ) as ScenesPreApkFragment
        page.pendingCallback!!.bind(page, true)
        assertEquals(listOf<Pair<Fragment?, Boolean?>>(page to true), results)
    }
}
