/*
 * Maps the cleanup pages' fourteen layouts to their hand-built binding classes in two directions.
 * getDataBinder turns a layout id and its inflated root into the matching binding. getLayoutId
 * turns a root's "layout/<name>_0" tag into that layout id and gives 0 for any unknown tag. A view
 * bound only by its tag needs the tag lookup to learn its layout before the id lookup can build
 * it, so a layout listed in one when but not the other cannot be bound that way.
 */
package app.cleanup.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.main.databinding.ToolsItemBinding
import app.cleanup.resources.databinding.CleanDialogFragment
import app.cleanup.resources.databinding.EventForwarder
import app.scenes.databinding.LandingGuideBinding
import app.cleaner.view.databinding.CleanupItemMediaChildBinding
import app.cleanup.core.databinding.JunkClassifyBinding
import app.cleanup.core.databinding.MediaCategoryBinding
import app.main.core.databinding.CleanupItemMenuBinding
import app.cleanup.adapter.databinding.CleanFragmentViews
import app.cleanup.module.databinding.CleanFragmentBinding
import app.cleanup.res.binding.CleanViewHolder
import app.module.cleanup.databinding.CleanupxFragmentToolsBinding
import com.xhyandroidkl.ywqctstech.R
import app.module.feature.cleanup.databinding.CleanupFragmentPointBinding
import com.app.feature.cleanup.databinding.ItemBinding

/** Data-binding mapper of the cleanup pages' layouts (toolbox, sort popup, recommended scenes, WeChat/QQ clean page, fix-it list). */
class CleanupBinderMapper : DataBinderMapper() {

    /**
     * Any layout id outside the fourteen gives null. bindingComponent is ignored because each
     * binding is built with none. For example, a root inflated from cleanup_item_media_child
     * becomes a CleanupItemMediaChildBinding over that root.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // Each branch builds a new binding object over the given root.
            R.layout.cleanupx_tools_item_menu -> ToolsItemBinding(view)
            R.layout.cleanupx_fragment_tools -> CleanupxFragmentToolsBinding(view)
            R.layout.cleanup_tx_reconmend -> EventForwarder(view)
            R.layout.cleanup_sort_item -> CleanDialogFragment(view)
            R.layout.scenes_item_landing_guide -> LandingGuideBinding(view)
            R.layout.cleanup_item_menu -> CleanupItemMenuBinding(view)
            R.layout.cleanup_item_junk_classify -> JunkClassifyBinding(view)
            R.layout.cleanup_item_media_catogry -> MediaCategoryBinding(view)
            R.layout.cleanup_item_media_child -> CleanupItemMediaChildBinding(view)
            // This is the layout that the adapter package's Layout constant names.
            R.layout.cleanup_tx_junk_container -> CleanFragmentViews(view)
            R.layout.cleanup_tencent_clean_header -> CleanViewHolder(view)
            R.layout.cleanup_fragment_tencent_clean -> CleanFragmentBinding(view)
            R.layout.cleanup_fragment_point -> CleanupFragmentPointBinding(view)
            R.layout.cleanup_item_point -> ItemBinding(view)
            else -> null
        }

    /**
     * Multi-root layouts are never bound: this returns null for every layout id, so only
     * single-root layouts get a binding from this mapper.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/cleanupx_tools_item_menu_0" -> R.layout.cleanupx_tools_item_menu
        "layout/cleanupx_fragment_tools_0" -> R.layout.cleanupx_fragment_tools
        "layout/cleanup_tx_reconmend_0" -> R.layout.cleanup_tx_reconmend
        "layout/cleanup_sort_item_0" -> R.layout.cleanup_sort_item
        "layout/scenes_item_landing_guide_0" -> R.layout.scenes_item_landing_guide
        "layout/cleanup_item_menu_0" -> R.layout.cleanup_item_menu
        "layout/cleanup_item_junk_classify_0" -> R.layout.cleanup_item_junk_classify
        "layout/cleanup_item_media_catogry_0" -> R.layout.cleanup_item_media_catogry
        "layout/cleanup_item_media_child_0" -> R.layout.cleanup_item_media_child
        "layout/cleanup_tx_junk_container_0" -> R.layout.cleanup_tx_junk_container
        "layout/cleanup_tencent_clean_header_0" -> R.layout.cleanup_tencent_clean_header
        "layout/cleanup_fragment_tencent_clean_0" -> R.layout.cleanup_fragment_tencent_clean
        "layout/cleanup_fragment_point_0" -> R.layout.cleanup_fragment_point
        "layout/cleanup_item_point_0" -> R.layout.cleanup_item_point
        else -> 0
    }

    /**
     * No BR ids are known here, so every id converts to null.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
