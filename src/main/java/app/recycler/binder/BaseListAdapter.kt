package app.recycler.binder

/** The news feed's row binder for rows of any item type, bound as [ads.ui.templates.BaseRecord]s ([app.list.BaseListAdapter]). */
typealias BaseListAdapter = app.list.BaseListAdapter<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>
