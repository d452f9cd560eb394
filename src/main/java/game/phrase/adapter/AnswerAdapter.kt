/*
 * Displays a list of LevelState answers as rows of an icon and a label, and reports taps on a row
 * to an optional AnswerClickListener. Each bind writes the row position into the item's level
 * field, so a bound item carries the index it was last shown at. Clicks go through the view
 * holder, which looks the item up again by its layout position at tap time.
 */
package game.phrase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.game.phrase.core.R
import app.model2.LevelState
import app.network.check.setDebouncedClick
import imaging.core.view.ext.loadImage as setDrawableRes

class AnswerAdapter(var answers: MutableList<LevelState>?) :
    RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {
    /**
     * When null, taps on a row are ignored.
     */
    var listener: AnswerClickListener? = null
    override fun getItemCount(): Int {
        return if (answers != null) answers!!.size else 0
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val viewHolder: AnswerViewHolder = holder
        // With a null list the item stays null, so the label is cleared and the normal icon is
        // shown.
        val item: LevelState? = if (answers != null) answers!![position] else null
        if (item != null) {
            // Overwrites whatever level the model held with the current row position.
            item.level = position
        }
        viewHolder.text.text = item?.label
        // Only enabled items get the selected icon; disabled and missing items get the normal one.
        if (item != null && item.isEnabled) {
            viewHolder.icon.setDrawableRes(R.drawable.phrase_icon_answer_sel)
        } else {
            viewHolder.icon.setDrawableRes(R.drawable.phrase_icon_answer_nor)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnswerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.game_phrase_item_phrase_answer,
            parent, false
        )
        return AnswerViewHolder(itemView)
    }

    inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ), View.OnClickListener {
        val icon: AppCompatImageView = view.findViewById(R.id.item_phrase_answer_iv)
        val text: AppCompatTextView = view.findViewById(R.id.item_phrase_answer_tv)


        init {
            // The holder itself is the click handler, registered through a debounced setter.
            view.setDebouncedClick(this)
        }

        override fun onClick(view: View) {
            if (listener != null) {
                // Read at click time, so it reflects the row's current place; with a null list the
                // answer passed on is null.
                val position: Int = getLayoutPosition()
                listener?.onItemClick(view, position, answers?.get(position))
            }
        }
    }

   interface AnswerClickListener{
        fun onItemClick(view: View?, position: Int, answer: LevelState?)
    }
}
