package app.client.wifi.main.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.wifi.main.R
import app.prefs.model.TypedEntry
import com.drakeet.multitype.ItemViewBinder

/**
 * A row of the connecting dialog's step list: the step's label, a spinner while the step runs
 * (priority 2) and a done mark once it has finished (priority 3).
 */
class ProgressItemBinder : ItemViewBinder<TypedEntry, ProgressItemBinder.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.item_connecting_label)
        val done: ImageView = itemView.findViewById(R.id.item_connecting_done)
        val progress: ProgressBar = itemView.findViewById(R.id.item_connecting_progress)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.wifi_item_connecting, parent, false))

    override fun onBindViewHolder(holder: Holder, item: TypedEntry) {
        holder.label.text = item.key
        holder.progress.visibility = if (item.priority == 2) View.VISIBLE else View.GONE
        holder.done.visibility = if (item.priority == 3) View.VISIBLE else View.GONE
    }
}
