/*
 * Turns one channel rule into a flow fragment and starts its ad request. load() gets a creator
 * from FlowFragmentFactory and has it build a fragment backed by a FragmentAdsFactory. It then
 * logs success, starts an AdRequest for that fragment and increments the local source counter on
 * the ads scope. A missing creator or fragment is logged and raised as AdsException.
 */
package ads.config.remote

import ads.config.AdScopes
import app.core.base.holder.AppComponentHolder
import app.feed.config.NewsConfig2
import app.flow.page.FlowFragmentFactory
import app.launch.AdConstants
import app.launch.AdRequest
import support.text.StringDecoder
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.launch
import support.text.StringDecoder as TextCodec
import kotlin.jvm.internal.Ref

class AdFragmentLoader(
    val scope: CacheRefresher,
    val adRequest: NewsConfig2.ChannelRule,
    val adName: Ref.ObjectRef<String>,
    val fragmentRef: Ref.ObjectRef<NewsConfig2>,
    val configLoader: ConfigLoader,
) {

    /**
     * Nothing here is awaited; the counter update runs in a separately launched coroutine, so load
     * returns without waiting for it.
     */
    suspend fun load() {
        val pageName = AdConstants.pageName
        // The page is marked sticky when the fragment config's type equals a decoded constant, and
        // the title is read from the shared adName reference.
        val flowRequest = FlowFragmentFactory.FlowRequest(
            source = adRequest,
            pageName = pageName,
            pageTitle = adName.element,
            isSticky = fragmentRef.element.getType() == TextCodec.decode(byteArrayOf(), 207)
        )
        val creator = FlowFragmentFactory.create(flowRequest)
        if (creator == null) {
            scope.logger.error(
                TextCodec.decode(byteArrayOf(), 245) +
                    adRequest.getCategory() +
                    StringDecoder.decode(byteArrayOf(), 180)
            )
            // The error is logged first, then thrown so callers get code 51 with the category
            // appended.
            throw AdsException(51, StringDecoder.decode(byteArrayOf(), 108) + adRequest.getCategory())
        } else {
            val fragment = creator.createFragment(adRequest, FragmentAdsFactory(adRequest))
            if (fragment == null) {
                scope.logger.error(
                    StringDecoder.decode(byteArrayOf(), 22) +
                        adRequest.getCategory() +
                        TextCodec.decode(byteArrayOf(), 43)
                )
                // Code 61 separates a creator that built no fragment from the missing-creator
                // case, which uses code 51.
                throw AdsException(61, StringDecoder.decode(byteArrayOf(), 194) + adRequest.getCategory())
            } else {
                val message = StringDecoder.decode(byteArrayOf(), 100) +
                    adRequest.getCategory() +
                    " "
                // The message suffix is stored encoded and decoded in place.
                val suffix = byteArrayOf()
                var index = 17
                // Walks from the end so each byte is combined with its predecessor before that
                // predecessor is itself changed.
                while (index >= 1) {
                    suffix[index] = (suffix[index].toInt() xor suffix[index - 1].toInt()).toByte()
                    index--
                }
                suffix[0] = (suffix[0].toInt() xor 94).toByte()
                scope.logger.info(message + String(suffix, Charsets.UTF_8))
                val adLoaderRequest = AdRequest(
                    context = AppComponentHolder.baseAppComponent.application(),
                    fragment = fragment
                )
                adLoaderRequest.setPageName(AdConstants.pageName)
                creator.onEvent(adLoaderRequest)
                adLoaderRequest.start()
                AdScopes.get().scope.launch {
                    configLoader.localSourceLazy.value.incrementCounter(false)
                }
            }
        }
    }
}
