/*
 * Shows SessionInfo items as ad rows in a RecyclerView list. The adapter inflates one layout per
 * row and wraps it in NewsAdViewHolder. The holder sets its click listener once, when it is
 * created. On each bind it either collapses all of its views or fills the title, icon, subtitle,
 * button and image from the item. A ViewSnapshot is built from those same views and passed to the
 * item's snapshot through accept.
 */
package app.news.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.databinding.BaseListAdapter
import app.news.R
import app.news.ad.NewsAdBinding as NewsBinding
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot
import app.android.ViewTargetCore
import support.text.StringDecoder as ByteStringDecoder
import lib.core.util.lazyinit.ArrayViews.createLazy
import support.text.StringDecoder as ByteUtil

class NewsAdAdapter(private val adUnitId: String) : BaseListAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsAdViewHolder(inflater.inflate(R.layout.news_item_news_ad, parent, false))
    }

    /**
     * The class is inner so it can read adUnitId and pass the enclosing adapter to
     * ItemSelectListener.
     */
    inner class NewsAdViewHolder(view: View) : BaseViewHolder2(view) {

        init {
            (binding as NewsBinding).container.setOnClickListener(ItemSelectListener(this, this@NewsAdAdapter))
        }

        /**
         * The snapshot is built on first access and reused on later binds of the same holder. The
         * first list holds title, icon, subtitle, image and button, and the second holds only
         * badge, so divider and container are in neither.
         */
        private val binding2: ViewSnapshot by createLazy {
            ViewSnapshot(adUnitId, itemView.rootView, arrayListOf(
                    (binding as NewsBinding).title,
                    (binding as NewsBinding).icon,
                    (binding as NewsBinding).subtitle,
                    (binding as NewsBinding).image,
                    (binding as NewsBinding).button,
            ), arrayListOf(
                    (binding as NewsBinding).badge,
            ))
        }

        override fun bindData(data: Any) {
            data as SessionInfo

            (binding as NewsBinding).apply {
                // A true visible flag hides every view, container included. Otherwise every view
                // is first made visible, so a holder recycled from a collapsed item is restored
                // before its fields are filled.
                if (data.visible) {
                    title.visibility = View.GONE
                    icon.visibility = View.GONE
                    divider.visibility = View.GONE
                    subtitle.visibility = View.GONE
                    badge.visibility = View.GONE
                    image.visibility = View.GONE
                    button.visibility = View.GONE
                    container.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    icon.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    subtitle.visibility = View.VISIBLE
                    badge.visibility = View.VISIBLE
                    image.visibility = View.VISIBLE
                    button.visibility = View.VISIBLE
                    container.visibility = View.VISIBLE

                    // A null or empty name hides only the title, and the other views stay visible.
                    data.name.let {
                        if (it.isNullOrEmpty()) {
                            title.visibility = View.GONE
                        } else {
                            title.visibility = View.VISIBLE
                            title.text = data.name
                        }
                    }

                    // Only the first tag is used as the icon source. A null or empty tag list
                    // passes an empty string.
                    ViewTargetCore.instance.showAt(icon, data.tags?.let {
                        return@let if (it.isNotEmpty()) it[0] else ""
                    } ?: "")

                    subtitle.text = data.url ?: ByteUtil.decode(byteArrayOf(), 112)

                    // ByteStringDecoder and ByteUtil are both aliases of StringDecoder, and the
                    // active flag chooses which decoded label the button gets.
                    button.text = if (data.active) ByteStringDecoder.decode(byteArrayOf(), 109) else ByteUtil.decode(byteArrayOf(), 216)

                    ViewTargetCore.instance.showAt(image, data.imageUrl ?: "")

                    // When snapshot is null this call is skipped, so binding2 is never created for
                    // that holder by this item.
                    data.snapshot?.accept(binding2)
                }
            }
        }
    }

}
