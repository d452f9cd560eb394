/*
 * Maps the twelve news layouts to their bindings for the data-binding runtime. getDataBinder picks
 * a binding by layout id for a single root view, and getLayoutId turns a root tag back into that
 * same layout id, so both tables must list the same layouts. Layouts with several roots and
 * binding variable names are not handled; those requests answer null.
 */
package app.news

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.news.ad.NewsTabBinding
import app.news.feed.home.databinding.NewsMultiFragmentBinding

/** Data-binding mapper of the news pages. */
class NewsBinderMapper : DataBinderMapper() {

    /**
     * The binding component is ignored: each binding is built from the root view alone, and an id
     * outside the table gives null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // The container layout gets the multi-fragment binding, while news_fragment_news_multi
            // below gets a different class named NewsBinding, so binding class names need not
            // match layout names.
            R.layout.news_fragment_container -> NewsMultiFragmentBinding(view)
            R.layout.news_fragment_tt -> NewsTabBinding(view)
            R.layout.news_fragment_news_single -> app.news.ad.NewsSingleBinding(view)
            // Several of these bindings come from other packages or are subclasses and aliases of
            // them; a row only has to pair the layout with a class whose view lookups fit it.
            R.layout.news_activity_hot_input -> app.core.feature.news.databinding.HotInputBinding(view)
            R.layout.news_fragment_hot_news -> app.news.feed.ui.databinding.LayoutSearchingBinding(view)
            R.layout.news_activity_nd -> app.news.webdetail.NewsDetailBinding(view)
            R.layout.news_fragment_news_multi -> app.news.module.content.databinding.NewsBinding(view)
            R.layout.news_item_news_image -> app.news.ad.SingleImageBinding(view)
            R.layout.news_item_news_image3 -> app.news.ad.ThreeImageBinding(view)
            R.layout.news_item_news_video -> app.news.databinding.NewsItemNewsVideoBinding(view)
            R.layout.news_item_news_ad -> app.news.ad.NewsAdBinding(view)
            R.layout.news_layout_error -> app.news.ad.NewsLayoutErrorBinding(view)
            else -> null
        }

    /**
     * A layout with several root views is never bound here: this answer is always null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/news_fragment_container_0" -> R.layout.news_fragment_container
        "layout/news_fragment_tt_0" -> R.layout.news_fragment_tt
        "layout/news_fragment_news_single_0" -> R.layout.news_fragment_news_single
        "layout/news_activity_hot_input_0" -> R.layout.news_activity_hot_input
        "layout/news_fragment_hot_news_0" -> R.layout.news_fragment_hot_news
        "layout/news_activity_nd_0" -> R.layout.news_activity_nd
        "layout/news_fragment_news_multi_0" -> R.layout.news_fragment_news_multi
        "layout/news_item_news_image_0" -> R.layout.news_item_news_image
        "layout/news_item_news_image3_0" -> R.layout.news_item_news_image3
        "layout/news_item_news_video_0" -> R.layout.news_item_news_video
        "layout/news_item_news_ad_0" -> R.layout.news_item_news_ad
        "layout/news_layout_error_0" -> R.layout.news_layout_error
        else -> 0
    }

    /**
     * No binding variables are declared, so no BR id maps to a name.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
