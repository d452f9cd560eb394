/*
 * OkHttp interceptor that forwards each request, reads the whole response body as text and, when
 * the JSON has a certain key, decrypts a string field and stores the result as a nested JSON
 * object. If parsing or decryption throws, the original text is passed on and an event naming the
 * exception class is dispatched, at most once every five seconds. The response is always rebuilt
 * with a new body of the same content type.
 */
package app.sdk.ads.interceptor

import app.console.report.EventDispatcher
import app.sdk.core.base.ads.AESFor2
import support.text.StringDecoder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import support.text.StringDecoder as ByteStringDecoder
import java.io.IOException
import java.util.concurrent.TimeUnit

class DecryptingInterceptor : Interceptor {

    /**
     * Time in milliseconds of the last dispatched error event; starting at 0 lets the first
     * failure report at once.
     */
    var lastReportTime = 0L

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseBody = response.body
        val contentType = responseBody?.contentType()
        // Reading consumes the body, so the response must be rebuilt below; a missing body becomes
        // an empty string, which JSONObject rejects, sending it down the failure path.
        val bodyString = responseBody?.string() ?: ""

        val decryptedBody = try {
            decryptBody(bodyString)
        } catch (e: Exception) {
            e.printStackTrace()

            // 上报内部异常事件，添加时间间隔控制避免频繁上报
            val currentTime = System.currentTimeMillis()
            // 设置上报间隔：每5秒最多上报一次
            if (currentTime - lastReportTime >= TimeUnit.SECONDS.toMillis(5)) {
                lastReportTime = currentTime
                val exceptionClassName = e::class.java.simpleName
                // 就地解码事件名
                val keyBytes = byteArrayOf()
                var index = 7
                while (index >= 1) {
                    keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
                    index--
                }
                keyBytes[0] = (223 xor keyBytes[0].toInt()).toByte()
                val eventKey = String(keyBytes, Charsets.UTF_8)
                val eventParams = linkedMapOf<String, String>(
                    ByteStringDecoder.decode(byteArrayOf(), 245) to StringDecoder.decode(byteArrayOf(), 181),
                    ByteStringDecoder.decode(byteArrayOf(), 121) to exceptionClassName
                )
                EventDispatcher.dispatchEvent(eventKey, eventParams)
            }

            // Falls back to the raw text so the caller still receives the server's body when
            // decryption fails.
            bodyString
        }

        val newResponseBody = decryptedBody.toResponseBody(contentType)
        return response.newBuilder().body(newResponseBody).build()
    }

    @Throws(Exception::class)
    fun decryptBody(bodyString: String): String {
        val jsonObject = JSONObject(bodyString)
        // Without this key, or with an empty encrypted string, the body passes through unchanged.
        return if (jsonObject.has(ByteStringDecoder.decode(byteArrayOf(), 72))) {
            val dataStr = jsonObject.getString(ByteStringDecoder.decode(byteArrayOf(), 167))
            if (dataStr.isNotEmpty()) {
                // A decryption failure or plaintext that is not a JSON object throws here, and
                // intercept's fallback handles it.
                val decryptedData = AESFor2.decrypt(dataStr)
                jsonObject.put(StringDecoder.decode(byteArrayOf(), 84), JSONObject(decryptedData))
                jsonObject.toString()
            } else {
                bodyString
            }
        } else {
            bodyString
        }
    }
}
