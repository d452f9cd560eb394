package ad.launch.impl

import androidx.fragment.app.FragmentActivity
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.console.report.AppProxy
import app.ui.tabs.FragmentRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.json.convert.JsonConverter

@RunWith(RobolectricTestRunner::class)
class ResultObserverTest {

    @After
    fun reset() {
        RemoteConfigCache.stateHolder.value = null
        // the registry outlives the test: give the other tests its start values back
        FragmentRegistry.instance.apply { enabled = false; minSize = 1; retryCount = 3 }
    }

    // Once the first screen has attached the app, the start follows the config cache: its msgCfg becomes the
    // news request config and the news list's ad rules.
    @Test
    fun theConfigsMsgCfgBecomesTheNewsRequestConfig() {
        AppProxy.attach(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        ShadowLooper.idleMainLooper()

        val config = JsonConverter.fromJson(
            """{"msgCfg":{"sdkType":"feed","appid":"app-7","useNewsAd":"1","newsFirstAd":"2","newsAdInterval":"5"}}""",
            OnlineConfigData::class.java
        )!!
        RemoteConfigCache.stateHolder.value = config
        ShadowLooper.idleMainLooper()

        val registry = FragmentRegistry.instance
        val request = registry.current()!!
        assertEquals("feed", request.key)
        assertEquals("app-7", request.endpoint)
        assertTrue(registry.enabled)
        assertEquals(2, registry.minSize)
        assertEquals(5, registry.retryCount)
    }
}
