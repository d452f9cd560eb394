/*
 * Shows a list of PhraseRecord items as rows of an icon and a text, choosing one of four looks per
 * row. With no list, only the icon is shown. With an empty title, both views are hidden. An active
 * phrase shows the selected icon with its word, and an inactive one shows the normal icon with its
 * title. Each bind also writes the row position into the item's count field.
 */
package game.phrase.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.game.phrase.core.R
import app.model2.PhraseRecord
import imaging.core.view.ext.loadImage as setDrawableRes

class PhraseAdapter(var phrases: MutableList<PhraseRecord>?) :
    RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {

    override fun getItemCount(): Int {
        return if (phrases != null) phrases!!.size else 0
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val viewHolder = holder
        val item: PhraseRecord? = if (phrases != null) phrases!![position] else null
        if (item == null) {
            // No drawable is set here, so the icon keeps whatever image the recycled view last
            // had.
            viewHolder.icon.visibility = View.VISIBLE
            viewHolder.text.visibility = View.GONE
        } else {
            // Overwrites any earlier count with the current row position on every bind.
            item.count = position
            // A null or empty title hides the whole row, whatever isActive says.
            if(TextUtils.isEmpty(item.title)){
                viewHolder.icon.visibility = View.GONE
                viewHolder.text.visibility = View.GONE
            }else{
                viewHolder.icon.visibility = View.VISIBLE
                // An active phrase shows its note instead of its title
                if(item.isActive){
                    viewHolder.icon.setDrawableRes(R.drawable.phrase_icon_text_sel)
                    // A null or empty word hides the text and leaves only the selected icon.
                    if(!TextUtils.isEmpty(item.word)){
                        viewHolder.text.visibility = View.VISIBLE
                        viewHolder.text.text = item.word
                    }else{
                        viewHolder.text.visibility = View.GONE
                    }
                }else{
                    viewHolder.text.visibility = View.VISIBLE
                    viewHolder.text.text = item.title
                    // Inactive rows always show their title text, even though the icon is set
                    // after it.
                    viewHolder.icon.setDrawableRes(R.drawable.phrase_icon_text_nor)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhraseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.game_phrase_item_phrase,
            parent, false
        )
        return PhraseViewHolder(itemView)
    }

    /**
     * Looks up the two views once per inflated row; unlike the answer rows it registers no click
     * handling.
     */
    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = view.findViewById(R.id.item_phrase_iv)
        val text: AppCompatTextView = view.findViewById(R.id.item_phrase_tv)
    }
}
