/*
 * Drives the junk detail page under Robolectric. page() gets the fragment from its ARouter path,
 * adds it to a freshly set-up activity and drains the main looper, so the page's binding and model
 * can be used at once. group() builds a config entry whose one wrapper carries the same checked
 * flag and a card with two tracks. The test checks two cases for the clean button: with an empty
 * item list and with one checked and one unchecked group. In both, a click finishes the host
 * activity, and in the empty case the model's finish event is also checked for true.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.appcompat.app.AppCompatActivity
import app.base.common.core.service.holder.ServiceHolder
import app.config.model2.ConfigEntry
import app.config.model2.EntryWrapper
import app.media.model.ItemCard
import app.media.model.Track
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class JunkDetailFragmentTest {

    private fun page(): Pair<AppCompatActivity, JunkDetailFragment> {
        ServiceHolder.current()
        val page = ARouter.getInstance().build("/scene/fragment/junk_detail").navigation() as JunkDetailFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Draining the main looper runs whatever the commit posted, before the caller reads the
        // page's model or binding.
        ShadowLooper.idleMainLooper()
        return activity to page
    }

    private fun group(checked: Boolean): ConfigEntry {
        // The entry, its wrapper and the wrapper's back-reference all share one checked flag; the
        // card's two tracks last 100 and 200 ms.
        val entry = ConfigEntry("cache", 300, checked, true)
        val card = ItemCard(type = 1, label = "app", id = 300, items = mutableListOf(Track(path = "/a", durationMs = 100), Track(path = "/b", durationMs = 200)))
        entry.entries = listOf(EntryWrapper(checked, card, entry))
        return entry
    }

    @Test
    fun cleanButtonEndsThePageWithOrWithoutCheckedJunk() {
        // nothing was handed to the page: its list stays empty and the button still ends it
        val (activity, page) = page()
        assertTrue(page.mModel.items.isEmpty())
        page.mBinding.cleanButton.performClick()
        assertEquals(true, page.mModel.finishEvent.value)
        assertTrue(activity.isFinishing)

        val (other, second) = page()
        second.mModel.items.add(group(checked = true))
        second.mModel.items.add(group(checked = false))
        // Filling the list alone does not finish the activity; only the click does.
        assertFalse(other.isFinishing)
        second.mBinding.cleanButton.performClick()
        assertTrue(other.isFinishing)
    }
}
