/*
 * Updates a clean screen's count label and select-all box whenever the observed selection list
 * changes. onChanged picks a label pattern from holder.mode and appends the list size and a unit
 * character. It then compares the list size with holder.items to set the select-all drawable and
 * holder.selectionMode, and refreshes holder.adapter so the rows redraw in the new state.
 */
package media.clean.ui

import androidx.lifecycle.Observer
import media.clean.R
import app.media.model.Track
import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo

class CleanCountObserver<T>(
    val holder: CyleLorFragment
) : Observer<T> {
    override fun onChanged(result: T) {
        // The observed value must be a List of Track, because any other type throws here.
        val cleanItems = result as List<Track>
        // When holder.mode matches neither branch, the label keeps its old text, but the box state
        // below is still updated.
        when (holder.mode) {
            ByteDecoder.decode(byteArrayOf(), 172) -> {
                val binding = holder.requireBinding()
                binding.countText.text =
                    LogFormatter.prefixBuilder(byteArrayOf(), 150, binding.countText)
                        .append(o0OOOoo.oOoOO0(byteArrayOf(), 97))
                        .append(cleanItems.size).append('个').toString()
            }
            ByteDecoder.decode(byteArrayOf(), 32) -> {
                val binding = holder.requireBinding()
                binding.countText.text =
                    LogFormatter.prefixBuilder(byteArrayOf(), 30, binding.countText)
                        .append(ByteDecoder.decode(byteArrayOf(), 209))
                        .append(cleanItems.size).append('张').toString()
            }
        }
        // The select-all box is checked only when every item is selected
        if (cleanItems.isEmpty() || cleanItems.size != holder.items?.size) {
            // Example: 3 selected of 5 items, 0 selected of 0, or a null holder.items all land
            // here and uncheck the box, while 5 of 5 goes to the else branch.
            val binding = holder.requireBinding()
            binding.selectAllBox.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            holder.selectionMode = false
            holder.adapter.notifyDataSetChanged()
        } else {
            val binding = holder.requireBinding()
            binding.selectAllBox.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            holder.selectionMode = true
            holder.adapter.notifyDataSetChanged()
        }
    }
}
