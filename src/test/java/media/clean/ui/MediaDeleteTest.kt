/*
 * Follows deletions on the media pages back to the WeChat/QQ clean page. openCleanPage() shows
 * TxCleanFragment from its route in an AppCompat-themed activity and keeps it, so reset() can
 * unregister it from EventBus. openMedia() puts the card into a new ServiceHolder, then creates
 * and starts CyleLorActivity for a tab. The document test deletes real files in the cache
 * directory through the confirm dialog, while the other test calls each page's delete callback
 * directly. Both then check the card's remaining items, the total kept in its id, the selection,
 * and which row of the clean page now holds the card.
 */
package media.clean.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.common.core.service.holder.ServiceHolder
import app.config.model.TaggedValue
import app.library.browse.model.MediaItem
import app.media.model.ItemCard
import app.media.model.Track
import app.selection.SelectedItems
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.widget.dialog.NormalDialogFragment
import com.xhyandroidkl.ywqctstech.R
import cylelor.CyleLorActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

// The media pages are created (and started) but not resumed: on first show each embeds the clean-up list, whose
// arguments ride under hidden keys. The WeChat/QQ clean page that opens them is shown and keeps one row per type.
@RunWith(RobolectricTestRunner::class)
class MediaDeleteTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so reset() can unregister the page from EventBus after each test.
     */
    private var cleanPage: TxCleanFragment? = null

    private fun track(id: Long, path: String, size: Long) =
        Track(title = "t$id", dateAdded = id, durationMs = size, path = path, bucket = MediaItem(mediaId = id, artist = path, size = size))

    private fun openCleanPage(): TxCleanFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so it is in place when the clean page's
        // views are inflated into the activity.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val fragment = ARouter.getInstance().build("/mc/fragment/TX_CLEAN").navigation() as TxCleanFragment
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        cleanPage = fragment
        return fragment
    }

    /**
     * Each row of the clean view's adapter is a TaggedValue; its extra is the card last handed to
     * that row, or null if none was.
     */
    private fun rows(page: TxCleanFragment) = TxCleanFragment.getCleanView(page).itemAdapter.items.map { it as TaggedValue }

    /** The media page for [tab] with [card], as the clean page's row opens it (count and tab share a hidden extra name). */
    private fun openMedia(tab: Int, card: ItemCard): ActivityController<CyleLorActivity> {
        ServiceHolder.instance = ServiceHolder().apply { put("", card) }
        val intent = Intent(app, CyleLorActivity::class.java).putExtra("", tab)
        // The activity is created and started but never resumed.
        return Robolectric.buildActivity(CyleLorActivity::class.java, intent).create().start().also { ShadowLooper.idleMainLooper() }
    }

    @After
    fun reset() {
        // The default EventBus is process-wide, so a page left registered would keep receiving
        // events in later tests; unregister is called only when the page is registered.
        cleanPage?.let { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        SelectedItems.instance.clear()
        ServiceHolder.instance = null
    }

    @Test
    fun deletingDocumentsRemovesTheFilesHandsTheCardToTheDocumentRowAndKeepsOneThatCouldNotBeDeleted() {
        val page = openCleanPage()
        // The files get 100, 200 and 300 bytes, so each track's size matches its file's length.
        val files = listOf("a.pdf", "b.doc", "c.txt").mapIndexed { i, name ->
            File(app.cacheDir, name).apply { writeBytes(ByteArray(100 * (i + 1))) }
        }
        val docs = files.mapIndexed { i, f -> track(i + 1L, f.path, f.length()) }
        // a folder that is not empty: deleting it fails
        val locked = track(4L, File(app.cacheDir, "d.docx").apply { mkdirs(); File(this, "part").writeText("x") }.path, 50L)
        // The card's id carries its total size: 100 + 200 + 300 + 50 = 650.
        val card = ItemCard(type = 4, id = 650L, items = (docs + locked).toMutableList())
        val activity = openMedia(4, card).get()
        SelectedItems.instance.update(listOf(docs[0], docs[1], locked), false)

        // The page's confirm listener opens a NormalDialogFragment; the looper is drained so the
        // dialog is added before it is looked up.
        ConfirmClickListener(activity.currentFragment as DocumentCleanFragment).onClick(View(activity))
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.confirm_button).performClick()
        ShadowLooper.idleMainLooper()

        // a.pdf and b.doc were selected and deleted; c.txt was not selected and stays.
        assertEquals(listOf(false, false, true), files.map { it.exists() })
        // docs[2] was never selected, and locked stays on the card because its delete failed.
        assertEquals(listOf(docs[2], locked), card.items)
        // Only the deleted files count against the total: 650 − 100 − 200 = 350.
        assertEquals(350L, card.id)
        assertTrue(SelectedItems.instance.selectedItems.isEmpty())
        // The document page hands its card to the clean page's third row.
        assertSame(card, rows(page)[2].extra)
    }

    // After the remove queue reports an item gone, each page drops its track from its card, lowers the card's
    // total and hands the card to its own row: images 2, videos 3.
    @Test
    fun eachMediaPageHandsItsCardToItsOwnRow() {
        val page = openCleanPage()
        val images = listOf(track(1L, "/sdcard/DCIM/1.jpg", 100L), track(2L, "/sdcard/DCIM/2.jpg", 200L))
        val imageCard = ItemCard(type = 2, id = 300L, items = images.toMutableList())
        val imagePage = openMedia(2, imageCard).get().currentFragment as CyleLorFragment2
        SelectedItems.instance.update(images, false)

        // Calling the callback with images[0]'s bucket acts as the remove queue reporting that
        // image gone.
        PromptLoader.LoadCallback(PromptLoader(imagePage), images).accept(images[0].bucket)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(images[1]), imageCard.items)
        // 300 − 200 would be wrong here: the removed image's size of 100 is taken off, leaving
        // 200.
        assertEquals(200L, imageCard.id)
        // The gone image also leaves the selection, which keeps only images[1].
        assertEquals(listOf(images[1]), SelectedItems.instance.selectedItems)
        assertSame(imageCard, rows(page)[0].extra)

        val videos = listOf(track(3L, "/sdcard/Movies/3.mp4", 1000L), track(4L, "/sdcard/Movies/4.mp4", 3000L))
        val videoCard = ItemCard(type = 3, id = 4000L, items = videos.toMutableList())
        val videoPage = openMedia(3, videoCard).get().currentFragment as VideoCleanFragment

        // Reporting videos[1] gone takes its 3000 off the 4000 total, which leaves 1000.
        VideoCleanLoader.DeleteCallback(VideoCleanLoader(videoPage), videos).accept(videos[1].bucket)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(videos[0]), videoCard.items)
        assertEquals(1000L, videoCard.id)
        assertSame(imageCard, rows(page)[0].extra)
        assertSame(videoCard, rows(page)[1].extra)
        // No document was deleted in this test, so the third row still holds no card.
        assertNull(rows(page)[2].extra)
    }
}
