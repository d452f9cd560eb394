/*
 * Shows BucketAdapter album cells and GalleryAdapter photo cells in a RecyclerView that is
 * attached, measured and laid out at 1080x1920. Each binder gets a Clicks listener, which records
 * the position and item of every tap. The album test also checks which of the two covers is
 * visible, depending on whether the album's label holds a path.
 */
package app.cleanup.adapter2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.gallery.R
import app.library.browse.model.Attachment
import app.library.browse.model.MediaItem
import app.ui.base2.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GalleryBindersTest {

    /**
     * Collects position-and-item pairs in tap order.
     */
    private class Clicks<T> : BaseRecyclerAdapter.OnItemClickListener<T> {
        val items = mutableListOf<Pair<Int, T>>()
        override fun onItemClick(itemView: View, position: Int, item: T) {
            items += position to item
        }
    }

    private fun list(adapter: MultiTypeAdapter): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            this.adapter = adapter
        }
        // Attaching the list to the activity window lets the tapped cells below handle their
        // clicks.
        host.setContentView(list, FrameLayout.LayoutParams(1080, 1920))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * !! fails the test if no row was laid out at that position.
     */
    private fun RecyclerView.cell(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun albumsShowTheirNameAndCoverAndATapHandsOnTheAlbum() {
        val camera = Attachment(name = "Camera", value = "Camera", label = "/sdcard/DCIM/Camera/1.jpg")
        // An empty label must show empty_cover and hide cover_layout, the reverse of the Camera
        // album above.
        val empty = Attachment(name = "Screenshots", value = "Screenshots", label = "")
        val clicks = Clicks<Attachment>()
        val adapter = MultiTypeAdapter().apply {
            register(Attachment::class, BucketAdapter().apply { onItemClickListener = clicks })
            items = listOf(camera, empty)
        }
        val list = list(adapter)

        assertEquals("Camera", list.cell(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.VISIBLE, list.cell(0).findViewById<View>(R.id.cover_layout).visibility)
        assertEquals(View.GONE, list.cell(0).findViewById<View>(R.id.empty_cover).visibility)
        assertEquals("Screenshots", list.cell(1).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.GONE, list.cell(1).findViewById<View>(R.id.cover_layout).visibility)
        assertEquals(View.VISIBLE, list.cell(1).findViewById<View>(R.id.empty_cover).visibility)

        list.cell(1).performClick()
        // Runs click work queued on the main thread before the record is read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1 to empty), clicks.items)
    }

    @Test
    fun aTapOnAPhotoHandsOnThatPhoto() {
        val photos = listOf(MediaItem(mediaId = 1L, artist = "/sdcard/DCIM/a.jpg"), MediaItem(mediaId = 2L, artist = "/sdcard/DCIM/b.jpg"))
        val clicks = Clicks<MediaItem?>()
        val adapter = MultiTypeAdapter().apply {
            // The photo binder works on nullable MediaItem, as its Clicks<MediaItem?> listener
            // shows, so the class is cast to the nullable type for register; both erase to the
            // same class.
            @Suppress("UNCHECKED_CAST")
            register(MediaItem::class.java as Class<MediaItem?>, GalleryAdapter().apply { onItemClickListener = clicks })
            items = photos
        }
        val list = list(adapter)
        // Both photos fit in 1920 px, so both rows are laid out as children.
        assertEquals(2, list.childCount)

        list.cell(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1 to photos[1]), clicks.items)
    }
}
