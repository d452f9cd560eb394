/*
 * Lists ActionEntry tasks as rows with a name and a state indicator, choosing between a state icon
 * and a progress bar from the entry's priority. Each row keeps its views in a TaskViewHolder, so
 * binding does no view lookups.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.cache.model.ActionEntry
import app.base.list.BaseListAdapter

/**
 * 单个任务适配器
 *
 */
class SceneTaskAdapter : BaseListAdapter() {

    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        val nameView: TextView
        val stateIcon: ImageView
        val stateProgress: ProgressBar
        init {
            nameView = view.findViewById(R.id.task_name_tv)
            stateIcon = view.findViewById(R.id.task_state_iv)
            stateProgress = view.findViewById(R.id.task_state_pb)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as TaskViewHolder
        // Both casts throw ClassCastException if the list holds anything other than ActionEntry or
        // the holder came from another adapter.
        val action = item as ActionEntry

        holder.nameView.text = action.label

        // 状态为 3 时显示状态图标，否则显示进度条
        when (action.priority) {
            // Both visibilities are set in every branch because a recycled holder keeps the
            // previous row's state. Branch 2 matches the else branch, so a priority of 0 or 5 also
            // gets the progress bar.
            2 -> {
                holder.stateIcon.visibility = View.GONE
                holder.stateProgress.visibility = View.VISIBLE
            }
            3 -> {
                holder.stateIcon.visibility = View.VISIBLE
                holder.stateProgress.visibility = View.GONE
            }
            else -> {
                holder.stateIcon.visibility = View.GONE
                holder.stateProgress.visibility = View.VISIBLE
            }
        }

    }

}
