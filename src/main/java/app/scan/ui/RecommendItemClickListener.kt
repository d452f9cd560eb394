/*
 * Handles clicks on recommendation list entries: each clicked ScenePage is asked to show its scene
 * using the container's context, and the view and position are unused.
 */
package app.scan.ui

import android.view.View
import app.scenes.landing.ScenePage
import app.ui.base2.BaseRecyclerAdapter
import com.vellafen.module.viewContainer.RecommendViewContainer

class RecommendItemClickListener(val container: RecommendViewContainer) :
    BaseRecyclerAdapter.OnItemClickListener<ScenePage> {
    override fun onItemClick(view: View, dataPosition: Int, data: ScenePage) {
        val item = data as ScenePage
        item.tryShowScene(container.context)
    }
}
