package app.sdk.ads.interceptor

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecryptingInterceptorTest {

    // The server is answered by the client's last interceptor, so no request leaves the machine.
    private fun client(body: String) = OkHttpClient.Builder()
        .addInterceptor(DecryptingInterceptor())
        .addInterceptor { chain ->
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }
        .build()

    // An answer without an encrypted part is handed on as it came, with its content type.
    @Test
    fun aPlainJsonAnswerPassesThrough() {
        val body = """{"code":0,"message":"ok"}"""
        val response = client(body).newCall(Request.Builder().url("http://localhost/config").build()).execute()

        assertEquals("json", response.body!!.contentType()!!.subtype)
        assertEquals(body, response.body!!.string())
    }
}
