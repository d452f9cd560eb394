/*
 * Shows recycled records in the pager, one record per page. onCreate wires the pager and the
 * close, delete and restore buttons to listener objects that are each given this activity. It
 * reads the tapped record and the tab key from the intent, then observes the view model's recycled
 * list for that key through PagerSyncObserver. Those listeners work through the public pages,
 * currentPosition and currentItem; selectItem and refresh keep the pager and the title in step
 * with them.
 */
package viewer.media.view

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.entity.HistoryRecord
import app.cleanup.adapter2.GalleryPreviewAdapter
import app.cleanup.recycled.ItemClickHandler
import app.cleanup.recycled.ItemClickListener
import app.cleanup.recycled.PagerPageListener
import app.cleanup.recycled.PagerSyncObserver
import app.cleanup.recycled.PreviewClickListener
import app.cleanup.recycled.PreviewCloseListener
import app.cleanup.recycled.data.ConnectingViewModel
import app.cleanup.recycled.data.GalleryRepository
import app.cleanup.recycled.databinding.CleanupxActivityPreviewBinding
import app.widget.recycler.MediaAdapter
import com.vellafen.gallery.datebase.GalleryDataBase
import gallery.recycled.galleryDao
import support.text.StringDecoder

/**
 * The recycle bin's preview: the recycled records of the tab's kind one a page, opened at the record the user
 * tapped (sent by ItemNavigationListener); close, delete and restore act on the page shown.
 */
class PreviewActivity : AppCompatActivity() {
    private lateinit var binding: CleanupxActivityPreviewBinding
    /**
     * Nothing in this class adds to it; items and mediaItems return this same list as read-only
     * Lists.
     */
    val pages = mutableListOf<HistoryRecord>()
    val items: List<HistoryRecord> get() = pages
    val mediaItems: List<HistoryRecord> get() = pages
    /**
     * Index in pages of the page shown; position and currentKey return this same number.
     */
    var currentPosition = 0
    val position: Int get() = currentPosition
    val currentKey: Int get() = currentPosition
    /**
     * Starts as the record read from the intent, or null when the extras lack it.
     */
    var currentItem: HistoryRecord? = null
    val adapter = MediaAdapter()

    fun getBinding(): CleanupxActivityPreviewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanupxActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // GalleryPreviewAdapter draws each HistoryRecord page and sends item clicks back to this
        // activity.
        adapter.register(HistoryRecord::class, GalleryPreviewAdapter().apply {
            onItemClickListener = ItemClickListener(this@PreviewActivity)
        })
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(PagerPageListener(this))
        binding.previewClose.setOnClickListener(PreviewCloseListener(this))
        binding.previewDelete.setOnClickListener(ItemClickHandler(this))
        binding.previewRestore.setOnClickListener(PreviewClickListener(this))
        // Read as ItemNavigationListener puts them: the record and the tab's key in one bundle.
        val extras = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 177))
        currentItem = extras?.getParcelable(StringDecoder.decode(byteArrayOf(), 198))
        // A missing key becomes an empty one, and the list is still requested for it.
        val pageKey = extras?.getString(StringDecoder.decode(byteArrayOf(), 44)) ?: ""
        // The repository reads through the gallery database's DAO; reading databaseLazy.value
        // opens the database here if it is not yet open.
        ViewModelProvider(this, ConnectingViewModel.Factory(GalleryRepository(GalleryDataBase.databaseLazy.value.galleryDao())))
            .get(ConnectingViewModel::class.java)
            .getRecycledList(pageKey).observe(this, PagerSyncObserver(this))
    }

    /** Turns the pager to [item]'s page. */
    fun selectItem(item: HistoryRecord) {
        currentPosition = pages.indexOf(item)
        // Jumps without animation (false), then updates the title to the new index.
        binding.pager.setCurrentItem(currentPosition, false)
        refresh()
    }

    /** Shows the position of the page in the title ("2/5"). */
    fun refresh() {
        // Shown one-based: index 1 of five pages reads "2/5".
        binding.previewTitle.text = "${currentPosition + 1}/${pages.size}"
    }

    companion object {
        /**
         * Static entry to refresh for callers that hold the activity.
         */
        @JvmStatic
        fun refreshTitle(host: PreviewActivity) = host.refresh()

        /** Asks [title]; [onConfirm] runs on OK, [onCancel] on cancel. */
        @JvmStatic
        fun showAction(host: PreviewActivity, title: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
            // Runs the dialog on the main thread, so callers on any thread can ask for it.
            host.runOnUiThread {
                AlertDialog.Builder(host).setTitle(title)
                    .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
                    .show()
            }
        }

        /**
         * Same dialog as showAction, under a second name.
         */
        @JvmStatic
        fun showConfirm(host: PreviewActivity, title: String, onConfirm: () -> Unit, onCancel: () -> Unit) =
            showAction(host, title, onConfirm, onCancel)
    }
}
