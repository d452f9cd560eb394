/*
 * Tests of the HTTP result callbacks. Each callback wraps a recording ResponseListener and is fed
 * either a response body through onSuccess or a transport error through onFailure. It must turn
 * that input into exactly one success or failure call on the listener. Codes -2 and -4 and the
 * fallback texts come from CallbackHelper.getErrorMessage, so the tests compare against it rather
 * than fixed text. The variants differ in which JSON fields they read: "code" or "ret", a "data"
 * object, or the whole body.
 */
package app.http.callback

import app.sdk.core.net.http.client.HttpResponse
import app.sdk.core.net.http.result.BaseResult
import app.sdk.core.net.http.result.DataResult
import app.sdk.core.net.http.result.JsonResult
import app.sdk.core.net.http.support.CallbackHelper
import app.sdk.core.net.http.support.ResponseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCallbacksTest {

    /**
     * Keeps the last success and failure it hears; with throwOnSuccess it throws from onSuccess
     * instead, to test a listener that breaks.
     */
    private class Heard(val throwOnSuccess: Boolean = false) : ResponseListener {
        var success: BaseResult? = null
        var code: Int? = null
        var msg: String? = null
        var failed: BaseResult? = null

        override fun onSuccess(result: BaseResult) {
            if (throwOnSuccess) throw IllegalStateException("listener broke")
            success = result
        }

        override fun onFailure(code: Int, msg: String?, result: BaseResult?) {
            this.code = code
            this.msg = msg
            failed = result
        }
    }

    @Test
    fun anAnswerIsDeliveredAsSuccessOrAsFailureWithItsCodeAndText() {
        val ok = Heard()
        // Code 0 is success, and req_id "r1" is carried over onto the result.
        ResultCallback(ok).onSuccess(null, HttpResponse("""{"code":0,"msg":"ok","req_id":"r1"}"""))
        assertEquals("r1", ok.success!!.reqId)
        // code stays null because onFailure was never called.
        assertNull(ok.code)

        // A refusal with no text takes the shared text for its code, and keeps its result.
        val refused = Heard()
        // Code 500 with an empty msg must be reported with CallbackHelper's text for 500 and still
        // hand over its parsed result.
        ParsedResultCallback(refused).onSuccess(null, HttpResponse("""{"code":500,"msg":""}"""))
        assertEquals(500, refused.code)
        assertEquals(CallbackHelper.getErrorMessage(500), refused.msg)
        assertNotNull(refused.failed)

        val told = Heard()
        // A non-empty msg is passed on unchanged.
        ResultParserCallback(told).onSuccess(null, HttpResponse("""{"code":7,"msg":"closed"}"""))
        assertEquals("closed", told.msg)

        // A transport failure passes through as it came, with no result.
        val down = Heard()
        SimpleResultCallback(down).onFailure(null, -1, "no network", RuntimeException())
        assertEquals(-1, down.code)
        assertEquals("no network", down.msg)
        assertNull(down.failed)
    }

    @Test
    fun unreadableAnswersBecomeCodeMinus2AndATimeoutMinus4AndABrokenListenerIsNotToldOfAFailure() {
        val bad = Heard()
        // A body that is not JSON becomes code -2 with no result.
        ResultCallback(bad).onSuccess(null, HttpResponse("<html>"))
        assertEquals(-2, bad.code)
        assertEquals(CallbackHelper.getErrorMessage(-2), bad.msg)
        assertNull(bad.failed)

        // The listener's own error reaches the caller; no failure follows the success.
        val broken = Heard(throwOnSuccess = true)
        assertThrows(IllegalStateException::class.java) {
            // The exception must leave onSuccess as it is, not be caught and turned into a failure
            // call.
            SimpleResultCallback(broken).onSuccess(null, HttpResponse("""{"code":0}"""))
        }
        assertNull(broken.code)

        val late = Heard()
        // Running the timeout runnable directly stands in for a request that timed out.
        TimeoutRunnable(late).run()
        assertEquals(-4, late.code)
        assertEquals(CallbackHelper.getErrorMessage(-4), late.msg)
    }

    @Test
    fun eachVariantReadsItsOwnFields() {
        // "ret" is the code of the ret/msg answers.
        val ret = Heard()
        // A non-zero ret of 3 is a failure whose result still carries req_id "q9".
        RetMsgResultCallback(ret).onSuccess(null, HttpResponse("""{"ret":3,"msg":"no","req_id":"q9"}"""))
        assertEquals(3, ret.code)
        assertEquals("q9", ret.failed!!.reqId)
        val retOk = Heard()
        RetMsgResultCallback(retOk).onSuccess(null, HttpResponse("""{"ret":0}"""))
        assertNotNull(retOk.success)

        val data = Heard()
        DataResultCallback(data).onSuccess(null, HttpResponse("""{"code":0,"data":{"count":4}}"""))
        // The "data" object is exposed as DataResult.data, so count reads as 4.
        assertEquals(4, (data.success as DataResult).data.getInt("count"))

        val timed = Heard()
        // The timed callback hands over a JsonResult holding the whole body, so the two-element
        // "items" array is readable.
        TimedResultCallback(RequestInfo("http://127.0.0.1/t"), mapOf("k" to "v"), timed)
            .onSuccess(null, HttpResponse("""{"code":0,"items":[1,2]}"""))
        assertTrue(timed.success is JsonResult)
        assertEquals(2, (timed.success as JsonResult).json.getJSONArray("items").length())
        val timedFail = Heard()
        // With null params and a null error, the failure text "down" still reaches the listener.
        TimedResultCallback(RequestInfo("http://127.0.0.1/t"), null, timedFail)
            .onFailure(null, -1, "down", null)
        assertEquals("down", timedFail.msg)
    }
}
