/*
 * Shows landing guide pages. Each row binds a ScenePage's icon, button text, title and
 * description. A tap on the whole row and a tap on its button both pass the same item and position
 * to onItemClickListener. The handlers are set once per holder in init, and they look up the item
 * at layoutPosition when tapped, so a recycled holder reports the item it is bound to at that
 * moment.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.check.setDebouncedClickAction
import app.scenes.landing.ScenePage
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter
import app.scenes.R
import app.scenes.databinding.LandingGuideBinding

class LandingGuideAdapter : BaseBindingAdapter<ScenePage>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_landing_guide, container, false)
        return LandingGuideViewHolder(view)
    }

    inner class LandingGuideViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setDebouncedClickAction {
                // With no listener set, the safe call makes the tap do nothing; the item is read
                // from the adapter's list, which must hold ScenePage values.
                onItemClickListener?.onItemClick(
                    it, layoutPosition,
                    getAdapter().items[layoutPosition] as ScenePage
                )
            }

            (binding as LandingGuideBinding).button.setDebouncedClickAction {
                // This is the same callback as the row tap, so only the view passed as it tells a
                // button tap apart from a row tap.
                onItemClickListener?.onItemClick(
                    it, layoutPosition,
                    getAdapter().items[layoutPosition] as ScenePage
                )
            }
        }

        override fun bindData(data: Any?) {
            data as ScenePage
            (binding as LandingGuideBinding).icon.setImageResource(data.guideIconRes)

            (binding as LandingGuideBinding).button.text = data.sceneInfo.buttonText
            (binding as LandingGuideBinding).titleText.text = data.sceneInfo.title
            (binding as LandingGuideBinding).descText.text = data.sceneInfo.description
        }
    }
}
