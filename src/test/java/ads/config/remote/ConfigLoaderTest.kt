package ads.config.remote

import ads.sdk.core.pipe.config.AdConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {

    @Test
    fun counterIsStoredAndReadBackAndNoStampLetsTheRequestThrough() = runBlocking {
        assertEquals(0, ConfigLoader.valueReader.readDefaultInt())
        assertEquals(3, ConfigLoader.valueReader.readIntAt(3))
        assertEquals(3, ConfigLoader.valueReader.readDefaultInt())

        // No stamp is stored under either scheduler's store key: both intervals have passed.
        assertEquals(0L, ConfigLoader.timeoutReader.readTimestamp())
        ConfigLoader.checkRequestInterval(AdConfig("slot"))
        assertEquals(60L, ConfigLoader.RemoteSettings().retryDelay)

        // A finished fragment load stamps the local store: its time is what the interval check reads next.
        ConfigLoader.localSourceLazy.value.incrementCounter(false)
        assertTrue(ConfigLoader.timeoutReader.readTimestamp() > 0L)
    }
}
