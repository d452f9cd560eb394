/*
 * Shows SessionInfo items as video rows. Each holder puts name in the title, value in the hint and
 * the first tag as the image source through ViewTargetCore. It then passes the item's snapshot a
 * ViewSnapshot tied to the adapter's channel.
 */
package app.news.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.databinding.BaseListAdapter
import app.android.ViewTargetCore
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot
import app.news.R
import app.news.databinding.NewsItemNewsVideoBinding

class NewsVideoAdapter(val channel: String) : BaseListAdapter<SessionInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_video, parent, false)
        return NewsVideoViewHolder(view)
    }

    /**
     * Declared inner so that detailViews can read the adapter's channel.
     */
    inner class NewsVideoViewHolder(view: View) : BaseListAdapter<SessionInfo>.BaseViewHolder2(view) {

        override fun bindData(t: Any) {
            val last = t as SessionInfo
            (cin as NewsItemNewsVideoBinding).titleView.setText(last.name)
            (cin as NewsItemNewsVideoBinding).hintView.setText(last.value)
            val strings = last.tags
            // Null or empty tags pass an empty string to showAt.
            val string = if (!strings.isNullOrEmpty()) strings[0] else ""
            ViewTargetCore.instance.showAt((cin as NewsItemNewsVideoBinding).imageView, string)

            // Items without a snapshot skip this step.
            last.snapshot?.accept(detailViews)
        }

        /**
         * Built once per holder on first use and reused across rebinds. It wraps the row's root
         * view, the three bound views and an empty second list.
         */
        val detailViews by lazy {
            ViewSnapshot(
                channel,
                itemView.rootView,
                arrayListOf<View>(
                    (cin as NewsItemNewsVideoBinding).titleView,
                    (cin as NewsItemNewsVideoBinding).imageView,
                    (cin as NewsItemNewsVideoBinding).hintView
                ),
                ArrayList<View>()
            )
        }
    }
}
