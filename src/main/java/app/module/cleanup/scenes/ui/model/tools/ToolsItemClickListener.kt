package app.module.cleanup.scenes.ui.model.tools

import android.view.View
import app.tools.model.ToolItem
import app.ui.base2.BaseRecyclerAdapter
import app.widget.adapter.MediaAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

/** A tap on a toolbox tile: the page's view model runs the tool, then the tiles are redrawn (the flashlight icon follows its state). */
class ToolsItemClickListener(
    private val fragment: ToolsFragment,
    private val adapter: MediaAdapter
) : BaseRecyclerAdapter.OnItemClickListener<ToolItem> {

    override fun onItemClick(itemView: View, position: Int, item: ToolItem) {
        fragment.mModel.handleToolClick(fragment.requireActivity(), item)
        adapter.notifyDataSetChanged()
    }
}
