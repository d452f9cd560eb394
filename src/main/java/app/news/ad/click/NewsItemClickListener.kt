package app.news.ad.click

import android.view.View

/**
 * Click on a news item's views: hands the item to the listener the news page registered under the
 * item view's label (its [News360Impl.NewsItemBinder.status]); nothing happens when none is registered.
 */
class NewsItemClickListener(private val binder: News360Impl.NewsItemBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        binder.status?.onBind(binder.context, binder.item)
    }
}
