package ads.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.R
import app.news.image.adapter.NewsSingleImageAdapter
import app.news.image.adapter.NewsThreeImageAdapter
import app.news.model.CacheKey
import app.sheet.model.LifecycleListener
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot

/**
 * The news list's adapter: news items (title and source; the item's own binder gets its views, so its clicks reach
 * the listener registered under [label]; items with pictures through the news image binders) and ad rows (an empty container handed to [lifecycleListener] to fill).
 */
class AdController : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: MutableList<Any> = ArrayList()

    var label: String = ""
    var lifecycleListener: LifecycleListener? = null

    fun setItems(list: List<*>) {
        items = list.filterNotNull().toMutableList()
        notifyDataSetChanged()
    }

    fun addItems(list: List<*>) {
        val start = items.size
        val added = list.filterNotNull()
        items.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    override fun getItemCount(): Int = items.size

    /** The image rows' binders by view type, made once [label] is set. */
    private val binders by lazy { mapOf(SINGLE_IMAGE_TYPE to NewsSingleImageAdapter(label), THREE_IMAGE_TYPE to NewsThreeImageAdapter(label)) }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is CacheKey || (item is SessionInfo && item.type == AD_TYPE)) return AD_TYPE
        val images = (item as? SessionInfo)?.tags?.size ?: 0
        return if (images >= 3) THREE_IMAGE_TYPE else if (images > 0) SINGLE_IMAGE_TYPE else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binders[viewType]?.let { return it.onCreateViewHolder(parent.context, parent) }
        val view = if (viewType == AD_TYPE) {
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.news_item_single, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (item !is SessionInfo) return
        if (item.type == AD_TYPE) {
            lifecycleListener?.onBind(view.context, item)
            return
        }
        binders[holder.itemViewType]?.let { return it.onBindViewHolder(holder, item) }
        val title = view.findViewById<TextView>(R.id.news_title)
        title.text = item.name
        view.findViewById<TextView>(R.id.news_source).text = item.value
        item.snapshot?.accept(ViewSnapshot(label, view, listOf<View>(view), emptyList()))
    }

    companion object {
        /** Item type of the ad rows the list's ad wrapping inserts. */
        const val AD_TYPE = 2
        private const val SINGLE_IMAGE_TYPE = 11
        private const val THREE_IMAGE_TYPE = 13
    }
}
