/*
 * Shows recycled history records in a two-tab pager with sort and selection controls that are
 * enabled only when the active category has records. initViews sets up the edge-to-edge window,
 * tabs, fragments and click listeners, and starts observing the shared RecycledRepository list.
 * refreshList splits the records in items into checkedItems and uncheckedItems by their title
 * marker, and getFilteredList returns one of the two by mediaType. Each assignment to mediaType
 * reruns refreshList, and onDestroy empties the shared repository list.
 */
package gallery.recycled

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.cleanup.recycled.CleanupRecycledFragment
import app.cleanup.recycled.LayoutResources
import app.cleanup.recycled.ListObserver
import app.cleanup.recycled.PageSelectListener
import app.cleanup.recycled.SelectionDialogClickListener
import app.cleanup.recycled.TabPagerAdapter
import app.cleanup.recycled.data.ConnectingViewModel
import app.cleanup.recycled.data.GalleryRepository
import app.cleanup.recycled.databinding.CleanupxActivityRecycledBinding
import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.RecycledRepository
import app.ui.mvvm.base.BaseBindingActivity
import app.cleanup.ui.mvvm.base.BaseViewModel
import support.text.StringDecoder as TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.`RecycledActivity$registerListener$1`
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlin.properties.Delegates
import support.text.StringDecoder

@Route(path = "/gallery/recycled")
class RecycledActivity : BaseBindingActivity<CleanupxActivityRecycledBinding, BaseViewModel>() {
    /**
     * Source records; checkedItems and uncheckedItems are rebuilt from this list by refreshList
     * and hold no data of their own.
     */
    val items = mutableListOf<HistoryRecord>()
    val checkedItems = mutableListOf<HistoryRecord>()
    val uncheckedItems = mutableListOf<HistoryRecord>()
    /**
     * Every assignment, even of the same value, reruns refreshList, so the split lists and button
     * state follow the selected category.
     */
    var mediaType: String by Delegates.observable(StringDecoder.decode(byteArrayOf(), 34)) { prop, old, new ->
        refreshList(this)
    }

    override fun initViews() {
        val toolbar = binding.titleBar.toolbar
        toolbar.title = StringDecoder.decode(byteArrayOf(), 214)
        toolbar.setNavigationOnClickListener { finish() }
        with(window) {
            statusBarColor =
                Color.TRANSPARENT
            // Lets content draw under the transparent status bar while keeping the layout insets
            // stable.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Cutout modes exist only from API 28, and writing the attributes back to the window
            // is what applies the changed mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.attributes = this
                }
            }
        }
        val fragments = arrayListOf<CleanupRecycledFragment>()
        val titles = arrayListOf<String>().apply {
            add(TextDecoder.decode(byteArrayOf(), 105))
            add(StringDecoder.decode(byteArrayOf(), 247))
        }
        binding.tabLayout.apply {
            titles.forEach { addTab(newTab().setText(it)) }
        }
        // Fragments are added in the same order as the titles, so each tab label matches its page.
        fragments.run {
            add(CleanupRecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 25)))
            add(CleanupRecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 112)))
        }
        binding.viewPager.apply {
            adapter =
                TabPagerAdapter(this@RecycledActivity, fragments, titles, supportFragmentManager, 1)
            addOnPageChangeListener(PageSelectListener(this@RecycledActivity))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tvSort.setOnClickListener(`RecycledActivity$registerListener$1`(this))
        binding.tvSelection.setOnClickListener(SelectionDialogClickListener(this))
        // The observation is bound to this activity's lifecycle, so the observer stops getting
        // updates once the activity is destroyed.
        RecycledRepository.getInstance().recycledItems.observe(this, ListObserver<Any>(this))
    }

    override fun getLayoutId(): Int = LayoutResources.cleanupx_activity_recycled

    /**
     * Disabling blocks clicks on both controls and dims them to half opacity, and enabling
     * restores full opacity.
     */
    fun setActionsEnabled(enable: Boolean) {
        if (enable) {
            binding.tvSort.run {
                isClickable = true
                alpha = 1f
            }
            binding.tvSelection.run {
                isClickable = true
                alpha = 1f
            }
        } else {
            binding.tvSort.run {
                isClickable = false
                alpha = 0.5f
            }
            binding.tvSelection.run {
                isClickable = false
                setAlpha(0.5f)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repository is a shared singleton, so clearing its list here keeps the next opening
        // of this screen from showing this one's records.
        RecycledRepository.getInstance().recycledItems.value = mutableListOf()
    }

    override fun handleCreate(savedInstanceState: Bundle?) {
    }

    /**
     * The view model wraps a gallery repository over the DAO of the lazily created database, and
     * the provider reuses an existing instance for this activity if there is one.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
                ConnectingViewModel.Factory(
                    GalleryRepository(
                            GalleryDataBase.databaseLazy.value.galleryDao()
                    )
                )
        ).get(ConnectingViewModel::class.java)

    companion object {
        @JvmStatic
        fun getFilteredList(ho: RecycledActivity) = when(ho.mediaType) {
            TextDecoder.decode(byteArrayOf(), 138) -> ho.checkedItems
            else -> ho.uncheckedItems
        }

        // Splits the items by their marker and enables the actions only when the current tab has entries.
        @JvmStatic
        fun refreshList(ho: RecycledActivity) {
            // With no records at all, both actions are turned off and the split is skipped.
            if (ho.items.isEmpty()) {
                ho.setActionsEnabled(false)
            } else {
                // Both lists are cleared first so that repeated refreshes never add a record
                // twice; for example, three records with two marked give two checked and one
                // unchecked.
                ho.checkedItems.clear()
                ho.uncheckedItems.clear()
                ho.items.forEach { item ->
                    if (item.hasTitleMarker())
                        ho.checkedItems.add(item)
                    else
                        ho.uncheckedItems.add(item)
                }
                // Actions are disabled only when the list for the active category is empty, and
                // any other mediaType value falls through to enabling them.
                if (ho.mediaType == StringDecoder.decode(byteArrayOf(), 226) && ho.checkedItems.isEmpty()) ho.setActionsEnabled(
                    false
                )
                else if (ho.mediaType == StringDecoder.decode(byteArrayOf(), 104) && ho.uncheckedItems.isEmpty()) ho.setActionsEnabled(
                    false
                )
                else
                    ho.setActionsEnabled(true)
            }
        }
    }
}
