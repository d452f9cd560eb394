/*
 * AdController whose ApiService is a FeedLoaderFactory, so it offers that factory's twelve
 * channels and no pages.
 */
package app.ads.cpu.feed

import android.content.Context
import ads.ui.templates.ApiProvider

class CpuFeedLoader(appId: String, context: Context, placement: String) :
    AdController(appId, context, placement) {
    override val factory: ApiProvider.ApiService = FeedLoaderFactory()
}
