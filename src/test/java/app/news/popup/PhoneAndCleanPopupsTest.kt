package app.news.popup

import androidx.fragment.app.Fragment
import ads.ui.templates.PopupResources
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
class PhoneAndCleanPopupsTest {

    private val tasks = RuntimeEnvironment.getApplication().let { AdRepository.getInstance() }

    // The start registers the phone-screen popup at 25 and the clean popup at 17, the indexes PopupScenesFactory
    // picks; each shows its own template through the base's names.
    @Test
    fun startRegistersPhoneScreenAndCleanPopups() {
        val phone = tasks.getTask(25) as PhoneScreenPopup
        val clean = tasks.getTask(17) as PopupFragmentConfig
        assertEquals(9, phone.getConfig().getType())
        assertEquals(5, clean.getConfig().getType())
        assertEquals(PopupResources.img_pop_phone_screen, phone.getTemplateRes())
        assertEquals(PopupResources.news_tp__pop_danliangxj, clean.getTemplateRes())
        assertEquals(null, phone.getGroup())
    }

    // The clean popup's page is the scenes page; when it closes, the popup takes the page's type and hands the
    // page and whether it showed on to the popup host.
    @Test
    fun cleanPopupPageHandsItsResultOn() {
        val clean = PopupFragmentConfig().apply { type = 2 }
        val results = mutableListOf<Pair<Fragment?, Boolean?>>()
        val page = clean.createFragment(ResultCallback<Fragment?, Boolean?> { fragment, shown -> results += fragment to shown }) as ScenesFragment
        page.dismissCallback!!(page, true)
        assertEquals(listOf<Pair<Fragment?, Boolean?>>(page to true), results)
        assertEquals(1, clean.type)
    }

    // Its two steps (kill the background apps, then wait) both pass.
    @Test
    fun cleanPopupStepsPass() = runBlocking {
        val steps = PopupFragmentConfig().getGroup()!!.items!!
        assertEquals(2, steps.size)
        assertTrue(steps.all { it.callback() })
    }

    // Without a loader for the clean-all entry, the phone-screen step passes and leaves the entry's label as it is.
    @Test
    fun phoneScreenStepWithoutLoaderKeepsLabel() = runBlocking {
        val phone = PhoneScreenPopup()
        val label = phone.entry.label
        assertTrue(phone.applyHighlight(null))
        assertEquals(label, phone.entry.label)
    }
}
