package com.vellafen.gallery.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gallery strip's layout manager; only its item-click callback is called in the build. */
class GalleryLayoutManager {

    /** Told of a tap on [itemView], the item at [position] of [recyclerView]. */
    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int)
    }
}
