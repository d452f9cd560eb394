/*
 * Shows each SearchQuery as a clickable keyword item in a MultiType list and reports taps to the
 * owner through onItemClick. onCreateViewHolder inflates KeyItemBinding into a KeyViewHolder;
 * onBindViewHolder and the holder's bind both go through bindQuery, which stores the query in the
 * binding.
 */
package app.search.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.list.BaseViewHolder
import app.databinding.KeyItemBinding
import androidx.core.util.Consumer
import com.drakeet.multitype.ItemViewBinder

internal class SearchKeysAdapter(
    val onItemClick: Consumer<SearchQuery>
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val h = holder as KeyViewHolder
        val m = item as SearchQuery
        getPosition(h)
        h.bindQuery(m)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = KeyItemBinding.inflate(inflater, parent, false)
        return KeyViewHolder(binding)
    }

    internal inner class KeyViewHolder(binding: KeyItemBinding) :
        BaseViewHolder<KeyItemBinding>(binding), View.OnClickListener {
        fun bindQuery(data: SearchQuery) {
            binding.setItem(data)
            binding.keyView.setOnClickListener(this)
            binding.OO()
        }

        /**
         * Reads the query back from the binding, so a recycled holder reports the item it was last
         * bound to; nothing is sent when no item is set.
         */
        override fun onClick(view: View?) {
            val data = binding.item
            data?.let {
                onItemClick.accept(it)
            }
        }

        override fun bind(item: Any, position: Int) {
            bindQuery(item as SearchQuery)
        }
    }
}
