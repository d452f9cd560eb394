/*
 * Renders each CoroutineTask as one row of a multitype list. onCreateViewHolder inflates the row
 * unattached, and the holder looks up its three views once, so bind does no lookups.
 * onBindViewHolder shows the task's tag as its name and derives both markers from its state code
 * on every bind.
 */
package app.modules.scenes.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.CoroutineTask
import com.drakeet.multitype.ItemViewBinder
import com.xhyandroidkl.ywqctstech.R

/**
 * One step of a scene's task list: its name, a spinner while it runs (state 2) and a tick once
 * done (state 3).
 */
class TaskItemBinder : ItemViewBinder<CoroutineTask, TaskItemBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.task_name_tv)
        val runningPb: ProgressBar = itemView.findViewById(R.id.task_running_pb)
        val doneIv: ImageView = itemView.findViewById(R.id.task_done_iv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.scenes_item_task, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: CoroutineTask) {
        holder.nameTv.text = item.tag
        // INVISIBLE rather than GONE keeps each marker's space, so the row does not shift as the
        // state changes. State 2 shows only the spinner, state 3 only the tick, and any other code
        // shows neither.
        holder.runningPb.visibility = if (item.state == 2) View.VISIBLE else View.INVISIBLE
        holder.doneIv.visibility = if (item.state == 3) View.VISIBLE else View.INVISIBLE
    }
}
