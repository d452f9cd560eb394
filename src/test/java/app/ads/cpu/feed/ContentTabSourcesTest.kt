/*
 * Checks the two content-tab sources from ServiceFactories: each one's fetchSettings lists its
 * channel codes in a fixed order, read synchronously with blockingFirst.
 */
package app.ads.cpu.feed

import ads.ui.templates.ServiceFactories
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentTabSourcesTest {

    @Test
    fun theContentSdksTabSourcesListTheirChannelsAndHaveNoPagesOfTheirOwn() {
        val channels = ServiceFactories.ChannelLoaderFactory().fetchSettings().blockingFirst()
        assertEquals(listOf("1057", "1064", "1060", "1059", "1063", "1066", "1061", "1062"), channels.map { it.code })

        val feed = ServiceFactories.FeedLoaderFactory()
        assertEquals(
            listOf("1022", "1081", "1043", "1025", "1042", "1080", "1035", "1007", "1012", "1034", "1006", "1068"),
            feed.fetchSettings().blockingFirst().map { it.code }
        )
        // The feed source serves no pages: fetchPages ends in IllegalStateException, and
        // test().await() blocks until that error arrives.
        feed.fetchPages(0, 10).test().await().assertError(IllegalStateException::class.java)
    }
}
