/*
 * Checks the retry rules of the one-time connect report run by ConnectingCoroutine. Its state
 * lives in the store from ConnectingViewModel.binding: flagKey marks a report that went through,
 * and countKey counts attempts. Every report here fails, so repeated runs raise the count up to
 * maxAttempts and then stop. A set flag, or a config with reportCtr off, keeps the count at zero.
 */
package app.ads.gate

import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.json.convert.JsonConverter

/** The one-time connect report. Its server's address is not in the source, so each report sent fails. */
@RunWith(RobolectricTestRunner::class)
class ConnectingCoroutineTest {

    /**
     * Both getters read the store anew on each use, so the checks see the values the runs wrote.
     */
    private val store get() = ConnectingViewModel.binding.value
    private val attempts get() = store.getInt(ConnectingViewModel.countKey, 0)

    @Before
    fun noReportYet() {
        // Each test starts with default config, no success flag and zero attempts.
        RemoteConfigCache.stateHolder.value = OnlineConfigData()
        store.encode(ConnectingViewModel.flagKey, false)
        store.encode(ConnectingViewModel.countKey, 0)
    }

    @Test
    fun aFailedReportIsTriedAgainUpToItsLimit() = runBlocking {
        // Two runs beyond the limit must add nothing: with a limit of 3, for example, five runs
        // leave the count at 3.
        repeat(ConnectingViewModel.maxAttempts + 2) { ConnectingCoroutine().run() }

        assertEquals(ConnectingViewModel.maxAttempts, attempts)
        assertFalse(store.getBoolean(ConnectingViewModel.flagKey, false))
        assertFalse(ConnectingViewModel.isConnecting)
    }

    @Test
    fun noReportIsSentOnceOneWentThroughOrWhenTheConfigTurnsItOff() = runBlocking {
        store.putBoolean(ConnectingViewModel.flagKey, true)
        ConnectingCoroutine().run()
        assertEquals(0, attempts)

        store.encode(ConnectingViewModel.flagKey, false)
        // The same store state as a first run, but the remote config turns the report off.
        RemoteConfigCache.stateHolder.value =
            JsonConverter.fromJson("""{"connectConfig":{"reportCtr":"off"}}""", OnlineConfigData::class.java)!!
        ConnectingCoroutine().run()
        assertEquals(0, attempts)
    }
}
