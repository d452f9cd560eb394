package ads.ui.templates

/** The content SDK's tab sources, under the names the news tab page's builder uses. */
object ServiceFactories {
    fun ChannelLoaderFactory() = app.ads.cpu.feed.ChannelLoaderFactory()

    fun FeedLoaderFactory() = app.ads.cpu.feed.FeedLoaderFactory()
}
