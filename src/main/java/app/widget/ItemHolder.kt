package app.widget

import androidx.databinding.ViewDataBinding

/** Holder of a page part's binding. */
class ItemHolder(val binding: ViewDataBinding)
