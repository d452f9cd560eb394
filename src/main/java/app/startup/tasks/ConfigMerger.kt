/*
 * Combines a flag and tab info into a configured NewsFeedTabFragment. A zero flag aborts with an
 * exception. Otherwise the tab's config, or the ArticleContract default when it is absent, picks
 * the loader and becomes the fragment's dispatcher. The tab's flags set header visibility, state
 * retention and the model.
 */
package app.startup.tasks

import ads.ui.templates.ArticleContract
import ads.ui.templates.NewsFeedTabFragment
import ads.ui.templates.NewsJsBridge
import ads.ui.templates.RemoteFeedSource
import ads.ui.templates.DefaultModel
import ads.ui.templates.ServiceFactories
import app.navigation.fragment.RouteHolder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.BiFunction

internal class ConfigMerger :
    BiFunction<@JvmSuppressWildcards Int?, @JvmSuppressWildcards RouteHolder.TabInfo?, @JvmSuppressWildcards NewsFeedTabFragment>  {

    override fun apply(
        flag: Int?,
        tabInfo: RouteHolder.TabInfo?,
    ): NewsFeedTabFragment {
        // A null flag or any non-zero flag passes, so flag 1 builds the fragment and only 0
        // throws.
        if (flag != null && flag == 0) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 41))
        }

        var cfg = tabInfo?.config
        if(cfg == null){
            cfg = ArticleContract.Defaults.getDefault()
        }
        val userFrist = tabInfo!!.keepAlive;
        val needLogin = tabInfo.hidden;
        val hidden_frist = tabInfo.selected;
        val newsFeedTabFragment = NewsFeedTabFragment()
        // A matching SDK type picks a local factory by tabInfo.hidden; any other type falls back
        // to RemoteFeedSource.
        newsFeedTabFragment.tabConfig = if(cfg!!.isSdkTypeMatch()){
            if(needLogin){
                ServiceFactories.ChannelLoaderFactory()
            }else{
                ServiceFactories.FeedLoaderFactory()
            }
        }else{
            RemoteFeedSource(StringDecoder.decode(byteArrayOf(), 7))
        }
        newsFeedTabFragment.dispatcher=cfg
        newsFeedTabFragment.headerVisible = userFrist
        newsFeedTabFragment.retainState = hidden_frist
        // tabInfo.selected both turns on state retention and selects NewsJsBridge as the model.
        if(hidden_frist){
            newsFeedTabFragment.setModel(NewsJsBridge())
        }else{
            newsFeedTabFragment.setModel(DefaultModel(""))
        }
        return newsFeedTabFragment;
    }
}
