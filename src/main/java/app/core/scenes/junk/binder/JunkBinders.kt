package app.core.scenes.junk.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ConfigEntry
import app.config.model2.EntryWrapper
import app.core.media.model.total
import app.core.scenes.junk.detail.JunkEntryListener
import app.core.scenes.junk.detail.JunkHeaderListener
import app.data.local.common.util.format.SizeFormatter
import com.drakeet.multitype.ItemViewBinder
import com.xhyandroidkl.ywqctstech.R

/** A row of the junk detail list: a name, a size and a check box. */
class JunkRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    val sizeTv: TextView = itemView.findViewById(R.id.size_tv)
    val checkBox: CheckBox = itemView.findViewById(R.id.check_box)
}

private fun inflateRow(inflater: LayoutInflater, parent: ViewGroup) =
    JunkRowHolder(inflater.inflate(R.layout.scenes_item_junk_detail, parent, false))

/** A junk kind's header: its title, its size and whether all its entries are checked. */
class JunkHeaderBinder : ItemViewBinder<ConfigEntry, JunkRowHolder>() {
    var listener: JunkHeaderListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflateRow(inflater, parent)

    override fun onBindViewHolder(holder: JunkRowHolder, item: ConfigEntry) {
        holder.titleTv.text = item.title
        holder.sizeTv.text = SizeFormatter.formatSize(item.timestamp)
        holder.checkBox.isChecked = item.enabled
        holder.checkBox.setOnClickListener { listener?.onCheck(item) }
        holder.itemView.setOnClickListener { listener?.onClick(item) }
    }
}

/** One app's junk of a kind: the app's name, the size and whether it is checked. */
class JunkEntryBinder : ItemViewBinder<EntryWrapper, JunkRowHolder>() {
    var listener: JunkEntryListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = inflateRow(inflater, parent)

    override fun onBindViewHolder(holder: JunkRowHolder, item: EntryWrapper) {
        holder.titleTv.text = item.source.label
        holder.sizeTv.text = SizeFormatter.formatSize(item.source.total)
        holder.checkBox.isChecked = item.active
        holder.checkBox.setOnClickListener { listener?.onCheck(item) }
    }
}
