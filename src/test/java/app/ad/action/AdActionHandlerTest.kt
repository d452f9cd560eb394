/*
 * Tests AdActionHandler on the application context. A badged entry listed in pendingItems is
 * handled at position 2: its score and title are cleared, the position is posted to resultLive,
 * and the entries are saved through the repository's codec. For pages, a LocalBroadcastManager
 * receiver records each intent sent and ShadowToast records toasts, first under an empty online
 * config and then under one with two switches on.
 */
package app.ad.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.model2.CacheEntry
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.provider.ServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import shared.json.convert.JsonConverter

/** The menu's action handler: a badged entry is cleared and saved; a page opens only where the online config allows it. */
@RunWith(RobolectricTestRunner::class)
class AdActionHandlerTest {

    /**
     * The getter reads the application on each access, so every test uses its own Robolectric
     * application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aBadgedEntryIsClearedSavedAndItsRowRefreshed() {
        val handler = AdActionHandler(ServiceProvider())
        val entry = CacheEntry(7, "k", title = "new", score = 3)
        handler.pendingItems = listOf(entry)

        // Position 2 is what the handler posts to resultLive once the entry is handled.
        handler.handleAction(context, 2, entry)

        assertEquals(0, entry.score)
        assertEquals("", entry.title)
        assertEquals(2, handler.resultLive.value)
        // The saved list holds the cleared entry, equal to one built without a title or score.
        assertEquals(listOf(CacheEntry(7, "k")), handler.adRepository.codec.value.load()!!.entries)
    }

    @Test
    fun aPageOpensOnlyWhenTheOnlineConfigSwitchesItOn() {
        val handler = AdActionHandler(ServiceProvider())
        val opened = mutableListOf<Intent>()
        // The entries' broadcast actions are hidden strings: they read as "" here.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                opened.add(intent)
            }
        }, IntentFilter(""))

        // An empty config, so every switch is off.
        RemoteConfigCache.stateHolder.value = OnlineConfigData()
        handler.handleAction(context, 0, CacheEntry(3, "idiom"))
        // Local broadcasts are delivered on the main looper, so it is idled before the receiver's
        // list is read.
        ShadowLooper.idleMainLooper()
        assertTrue("switched off: no page", opened.isEmpty())
        assertNotNull("switched off: a toast says so", ShadowToast.getLatestToast())
        // No result is posted when a page is refused.
        assertNull(handler.resultLive.value)

        // Clearing the recorded toasts means the check below sees only toasts from the second
        // round.
        ShadowToast.reset()
        RemoteConfigCache.stateHolder.value = JsonConverter.fromJson("""{"a":{"ccy":1,"lottery":1}}""", OnlineConfigData::class.java)
        handler.handleAction(context, 0, CacheEntry(3, "idiom"))
        handler.handleAction(context, 0, CacheEntry(0, "lottery"))
        handler.handleAction(context, 0, CacheEntry(1, "scratch"))
        ShadowLooper.idleMainLooper()
        // Two switches are set to 1: of the three entries handled, two open their pages and the
        // third toasts instead.
        assertEquals("the two switched-on entries open their pages", 2, opened.size)
        assertNotNull("the switched-off one toasts", ShadowToast.getLatestToast())
    }
}
