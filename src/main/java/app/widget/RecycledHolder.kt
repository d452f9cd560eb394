package app.widget

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** List row holder that keeps the row's binding. */
class RecycledHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
