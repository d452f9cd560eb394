package app.news.popup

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
class PopupTasksTest {

    private val tasks = RuntimeEnvironment.getApplication().let { AdRepository.getInstance() }

    // The program's start registers the popup tasks by their entries' positions, as PopupScenesFactory reads them:
    // the charger-in popup at 13, and the type-1 tasks it picks from at random (the pre-APK popup at 18 among them).
    @Test
    fun startRegistersTasksByIndexAndType() {
        assertTrue(tasks.getTask(13) is PowerPopupProvider)
        val typeOne = tasks.getTasks().values
            .filter { it.isAvailable(null) }
            .filter { it.getConfig().getType() == 1 }
            .map { it.getConfig().index }.sorted()
        assertEquals(listOf(2, 5, 18), typeOne)
    }

    // Each task's first step kills the background apps and writes the count into the entry it shows
    // (the activity manager's name is hidden, so the count is the fallback 3); the tip adds a 15..25 figure.
    @Test
    fun firstStepsWriteTheCountIntoTheEntry() = runBlocking {
        val provider = tasks.getTask(5) as NewsPopupProvider2
        assertTrue(provider.getGroup().items!![0].callback())
        assertEquals("3", provider.entry.subtitle.toString())

        val tip = tasks.getTask(2) as NewsTipPopup
        assertTrue(tip.getGroup().items!![0].callback())
        val figure = tip.entry.subtitle.toString().removePrefix("3").toInt()
        assertTrue(figure in 15..25)
    }

    // The wifi-off popup's page hands itself on as not shown, whatever the page reports when it closes.
    @Test
    fun wifiOffPageIsHandedOnAsNotShown() {
        val results = mutableListOf<Pair<Fragment?, Boolean?>>()
        val page = WifiDisconnectPopupProvider().createFragment(ResultCallback { fragment, shown -> results += fragment to shown })
        val scenes = page as ScenesFragment
        scenes.dismissCallback!!(scenes, true)
        scenes.dismissCallback!!(scenes, false)
        assertEquals(listOf<Pair<Fragment?, Boolean?>>(scenes to false, scenes to false), results)
    }
}
