/*
 * Robolectric tests of a login flow and of weighted random picking. Each test builds a bare
 * FragmentActivity, drives one entry point and checks what reaches a callback, a toast, LiveData
 * or the picked items. The entry points are the manager's login, the auth callback's accept, the
 * login manager singleton and a picker. Nothing stubs the network or the login SDK, so the first
 * and third tests assert on the failure path the test environment produces.
 */
package app.games

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.console.report.WeightedRandomPicker
import app.wechat.sdk.login.data.model.AuthResponse
import app.wechat.auth.WxAuthCallback
import app.wifi.wechat.auth.WeChatLoginManager
import app.wx.reward.AwardHolder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.wxsdk.WXManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    @Test
    fun weChatLoginReportsNotSignedIn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<Pair<Int, AuthResponse>>()
        // The activity is given as both constructor arguments; the callback is set before login()
        // so the one result it reports is captured.
        val manager = WXManager(activity, activity)
        manager.resultCallback = WXManager.ResultCallback { code, resp -> results.add(code to resp) }

        manager.login()

        // No WeChat app answers: the login fails, says why, and nobody is signed in.
        assertEquals(1, results.size)
        // Only checks that the code is not 200, the code the second test expects for a parsed
        // user, so any failure code passes.
        assertNotEquals(200, results[0].first)
        assertNull(results[0].second)
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast())
        assertTrue(WXManager.loginState.value != true)
    }

    @Test
    fun aParsedUserIsReportedAlsoWhenARetryIsAllowed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<Int>()
        val callback = WXManager.ResultCallback { code, _ -> results.add(code) }
        // "{}" is the smallest JSON body accepted as a user; the test checks that the true flag
        // does not stop the 200 report from reaching the callback.
        WxAuthCallback(WXManager(activity, activity), true, callback).accept("{}")
        assertEquals(listOf(200), results)
    }

    @Test
    fun loginManagerHandsOutNoUserWithoutTheServer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val login = WeChatLoginManager.getInstance()

        login.login(activity, false)
        // The stored-login request fails off the main thread; its answer comes back on the main thread.
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertNull(login.callbacks.value)
    }

    @Test
    fun weightedPickOnlyLandsOnTheAwardsItHolds() {
        // The picker holds three award types weighted 20, 40 and 40; with 500 picks, missing the
        // weight-20 type has probability 0.8^500, so the set check below is stable.
        val picker = AwardHolder().gameAwards
        val seen = HashSet<GameAwardType>()
        repeat(500) {
            val item = picker.pick()
            seen.add(item.value)
            // Each picked item must carry the weight that belongs to its own type, so an item
            // paired with the wrong weight fails here.
            assertEquals(
                mapOf(GameAwardType.REDPACKET to 20, GameAwardType.GIFTBAG to 40, GameAwardType.GOLD to 40)[item.value],
                item.weight
            )
        }
        assertEquals(setOf(GameAwardType.REDPACKET, GameAwardType.GIFTBAG, GameAwardType.GOLD), seen)

        val single = WeightedRandomPicker<String>()
        single.add(WeightedRandomPicker.WeightedItem("only"), 5)
        // A zero-weight item must never be picked: "only" holds all 5 of the total weight, so
        // every one of 50 picks must return it.
        single.add(WeightedRandomPicker.WeightedItem("never"), 0)
        repeat(50) { assertEquals("only", single.pick().value) }
    }
}
