package app.list.adapter

import androidx.recyclerview.widget.RecyclerView

/** MultiType's item binder: creates and binds the view holders of one item type of a list. */
typealias BaseListAdapter<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
