/*
 * Tests the media clean activity. open() replaces the shared ServiceHolder with a new one holding
 * the card, starts CyleLorActivity with the tab as an int extra, runs only create() and drains the
 * main looper. The tests cover the route and, for tabs 2, 3 and 4, which page is picked, the
 * model's count and card and the empty view's visibility. They also cover how destroying the page
 * and checked updates change the selection, the sort or type value each menu action sets, and that
 * deleting hands the first selected track to the remove queue. reset() clears the singleton
 * selection and nulls the holder after every test, since both outlive a single test.
 */
package cylelor

import android.content.Intent
import android.view.View
import app.base.common.core.service.holder.ServiceHolder
import app.cleanup.viewmodel.CleanupViewModel
import app.library.browse.model.MediaItem
import app.media.model.ItemCard
import app.media.model.Track
import app.selection.SelectedItems
import com.alibaba.android.arouter.launcher.ARouter
import com.cleaner.cleanup.databinding.CyleLorBinding
import com.vellafen.module.cyleLor.VideoCleanFragment
import media.clean.ui.CleanActionLambda
import media.clean.ui.CleanReportLambda
import media.clean.ui.CleanResultAction
import media.clean.ui.ClearSelectionAction
import media.clean.ui.CyleLorFragment2
import media.clean.ui.DeleteAllLambda
import media.clean.ui.DocumentCleanFragment
import media.clean.ui.FilterModeLambda
import media.clean.ui.FragmentActionLambda
import media.clean.ui.HideLoadingAction
import media.clean.ui.PromptAction
import media.clean.ui.ResetStatusAction
import media.clean.ui.SelectModeLambda
import media.clean.ui.ShowHintAction
import media.clean.ui.ShowTipAction
import media.clean.ui.VideoCleanLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

// The pages are created but not shown: on first show each tab embeds the clean-up list (CyleLorFragment), whose
// arguments are put and read under hidden keys that all decode alike, so its start stops there.
@RunWith(RobolectricTestRunner::class)
class MediaCleanPageTest {

    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The id feeds the title, the date, a duration of 100 × id and a size of 100 × id, and the
     * path doubles as the bucket's artist; for example, track(2) has a duration of 200 and a size
     * of 200.
     */
    private fun track(id: Long) = Track(title = "v$id", dateAdded = id, durationMs = 100L * id, path = "/sdcard/Movies/v$id.mp4",
        bucket = MediaItem(mediaId = id, artist = "/sdcard/Movies/v$id.mp4", size = 100L * id))

    /** The page opened for [tab] (the count and the tab ride under the same hidden extra name). */
    private fun open(tab: Int, card: ItemCard?): ActivityController<CyleLorActivity> {
        // This replaces the process-wide holder, which is why reset() has to null it again.
        ServiceHolder.instance = ServiceHolder().apply { put("", card) }
        val intent = Intent(app, CyleLorActivity::class.java).putExtra("", tab)
        return Robolectric.buildActivity(CyleLorActivity::class.java, intent).create().also { ShadowLooper.idleMainLooper() }
    }

    @After
    fun reset() {
        // The selection is a singleton; without clearing it, tracks selected in one test would
        // still count in the next.
        SelectedItems.instance.clear()
        ServiceHolder.instance = null
    }

    @Test
    fun routeOpensTheMediaCleanPage() {
        ARouter.getInstance().build("/mc/activity/cyleLor").navigation(app)
        // Navigating with the application as context leaves the start intent in the application's
        // shadow, where nextStartedActivity reads it.
        assertEquals(CyleLorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachTabOfTheIntentGetsItsPageTheCountAndTheCard() {
        val card = ItemCard(type = 3, items = mutableListOf(track(1L)))
        // Each triple is a tab, the page class it must pick and the expected empty-view
        // visibility. The card holds one track, yet the image and video tabs show the empty view
        // while the document tab hides it.
        for ((tab, page, empty) in listOf(
            Triple(2, CyleLorFragment2::class.java, View.VISIBLE),
            Triple(3, VideoCleanFragment::class.java, View.VISIBLE),
            Triple(4, DocumentCleanFragment::class.java, View.GONE),
        )) {
            val activity = open(tab, card).get()
            assertEquals(page, activity.currentFragment!!.javaClass)
            assertSame(activity.currentFragment, activity.supportFragmentManager.findFragmentById(com.cleaner.cleanup.R.id.container))
            val model = activity.viewModel as CleanupViewModel
            // The model's count is expected to equal the tab number itself.
            assertEquals(tab, model.itemCount)
            assertSame(card, model.cleanupItem)
            assertEquals(empty, (activity.binding as CyleLorBinding).emptyView.visibility)
        }
    }

    @Test
    fun closingThePageDropsTheSelection() {
        val controller = open(3, null)
        // Passing false adds the tracks to the selection; passing true removes them, as the next
        // test shows.
        SelectedItems.instance.update(listOf(track(1L), track(2L)), false)
        // Only destroying the activity through its controller empties the selection; nothing else
        // here clears it.
        controller.destroy()
        assertTrue(SelectedItems.instance.selectedItems.isEmpty())
    }

    @Test
    fun tracksUpdatedAsCheckedLeaveTheSelection() {
        val kept = track(3L)
        SelectedItems.instance.update(listOf(track(1L), track(2L), kept), false)
        // The tracks removed here are fresh objects built with the same ids, so removal goes by
        // equality, not by reference.
        SelectedItems.instance.update(listOf(track(1L), track(2L)), true)
        assertEquals(listOf(kept), SelectedItems.instance.selectedItems)
    }

    @Test
    fun videoTabsChooseTheirSortTypes() {
        val video = open(3, null).get().currentFragment as VideoCleanFragment
        // selectedIds holds the video page's sort type; each action below sets it to one of 1, 2,
        // 4 and 8.
        val sort = video.mModel.selectedIds
        // first tab: newest, oldest first; second tab: the two size orders
        FragmentActionLambda(video).invoke()
        assertEquals(1, sort.value)
        CleanActionLambda(video).invoke()
        assertEquals(2, sort.value)
        CleanReportLambda(video).invoke()
        assertEquals(4, sort.value)
        HideLoadingAction(video).invoke()
        assertEquals(8, sort.value)
    }

    @Test
    fun documentMenuChoosesItsTypes() {
        val documents = open(4, null).get().currentFragment as DocumentCleanFragment
        val type = documents.viewModelOf().selectedIds
        // Nine actions are run in menu order, and the main looper is drained after each so that
        // any posted update lands before the value is read.
        val chosen = listOf(SelectModeLambda(documents), FilterModeLambda(documents), ClearSelectionAction(documents),
            ResetStatusAction(documents), ShowHintAction(documents), PromptAction(documents), ShowTipAction(documents),
            DeleteAllLambda(documents), CleanResultAction(documents)).map {
            it.invoke()
            ShadowLooper.idleMainLooper()
            type.value
        }
        // the third page's types in the page's menu order: 16, 32, 128, 256, 64, then 512
        assertEquals(listOf(1, 2, 8, 16, 32, 128, 256, 64, 512), chosen)
    }

    @Test
    fun videoDeleteHandsTheSelectionToTheRemoveQueueInOrder() {
        val video = open(3, null).get().currentFragment as VideoCleanFragment
        SelectedItems.instance.update(listOf(track(5L), track(6L)), false)

        // Running the loader starts the delete of the current selection.
        VideoCleanLoader(video).run()

        // track(5) has mediaId 5, so the queue's current item is the first selected track; the
        // selection's order is kept.
        assertEquals(5L, video.viewModel!!.current!!.media.mediaId)
    }
}
