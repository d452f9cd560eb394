package app.news.popup

import ads.ui.templates.PopupResources
import androidx.fragment.app.Fragment
import app.ad.gate.AdRepository
import app.media.model.ResultCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.scenes.ScenesFragment
import ui.scenes.invoke

@RunWith(RobolectricTestRunner::class)
class BatteryScenePageTest {

    private val tasks = RuntimeEnvironment.getApplication().let { AdRepository.getInstance() }

    // The start registers the battery popup at 23 (its entry's position) with type 8; it shows the clean template
    // through its base's names.
    @Test
    fun startRegistersBatteryPage() {
        val page = tasks.getTask(23) as BatteryScenePage
        assertEquals(8, page.getConfig().getType())
        assertEquals(PopupResources.news_tp__pop_danliangxj, page.getTemplateRes())
        assertEquals(3, page.getGroup()!!.items!!.size)
    }

    // Its page is the scenes page; when it closes, the page and whether it showed reach the popup host.
    @Test
    fun pageHandsItsResultOn() {
        val results = mutableListOf<Pair<Fragment?, Boolean?>>()
        val page = BatteryScenePage().createFragment(ResultCallback<Fragment?, Boolean?> { fragment, shown -> results += fragment to shown }) as ScenesFragment
        page.dismissCallback!!(page, true)
        page.dismissCallback!!(page, false)
        assertEquals(listOf<Pair<Fragment?, Boolean?>>(page to true, page to false), results)
    }

    // The kill-background and wait steps pass (the first step empties the battery records, whose database name is hidden).
    @Test
    fun killAndWaitStepsPass() = runBlocking {
        val steps = BatteryScenePage().getGroup()!!.items!!
        assertTrue(steps[1].callback())
        assertTrue(steps[2].callback())
    }
}
