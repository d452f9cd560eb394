package app.search.model

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** The adapter position of [holder] (the binder's `getPosition` of MultiType before 4.3). */
@Suppress("DEPRECATION")
internal fun ItemViewBinder<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition
