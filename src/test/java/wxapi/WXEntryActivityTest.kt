/*
 * Robolectric test that builds a host FragmentActivity, sets a result callback on a WXManager for
 * it, creates WXEntryActivity and hands it a denied SendAuth response, expecting code -104 with a
 * null response and the toast "not signed in".
 */
package wxapi

import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun entryActivityHandsTheLoginResponseToTheLoginFlow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val codes = ArrayList<Int>()
        // Only codes that arrive without a response object are recorded.
        WXManager(host, host).resultCallback = WXManager.ResultCallback { code, resp -> if (resp == null) codes.add(code) }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()

        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })

        assertEquals(listOf(-104), codes)
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast())
    }
}
