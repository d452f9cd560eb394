/*
 * Guide component whose view is an inflated SimpleMediaAdBinding. Taps on its image are debounced
 * and passed to the optional listener, and it reports fixed anchor, offset and fit-position values
 * for placement.
 */
package ui.guide.first.item

import android.view.LayoutInflater
import android.view.View
import app.module.feature.dazibao.databinding.SimpleMediaAdBinding
import app.module.network.check.setDebouncedClickAction
import app.widget.guide.view.component.GuideComponent

class GuideFirstItemFactory(val clickListener: View.OnClickListener?) : GuideComponent{
    override fun createView(inflater: LayoutInflater): View {
        val item = SimpleMediaAdBinding.inflate(inflater)
        // When the listener is null, taps do nothing.
        item.imageView.setDebouncedClickAction {
            clickListener?.onClick(it)
        }
        return item.root
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getXOffset(): Int {
        return 90
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getYOffset(): Int {
        return -18
    }
}
