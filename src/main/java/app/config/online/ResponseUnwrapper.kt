/*
 * Rx mapping function that turns an API response envelope into OnlineConfigData. A code of 200
 * launches a background coroutine, stores its Job in the shared reference and returns the payload.
 * Any other code throws ApiResponseException carrying the response code and message.
 */
package app.config.online

import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResponseUnwrapper<T, R>(val ref: Ref.ObjectRef<Job?>) : Function<ApiResponse<T>, OnlineConfigData> {

    override fun apply(response: ApiResponse<T>): OnlineConfigData {
        when (response.code) {
            200 -> {
                // 开启异步任务处理响应.
                ref.element = GlobalScope.launch {
                    fetchConfig(response)
                }
                // The payload is returned without waiting for the launched coroutine, and a null
                // data field throws here.
                return response.data!! as OnlineConfigData
            }

            else -> {
                val bytes = byteArrayOf()
                for (i in 23 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (122 xor bytes[0].toInt()).toByte()
                throw ApiResponseException("${String(bytes, Charsets.UTF_8)} ${response.code}${oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 2)}${response.message}", response.code, response.message
                    ?: "")
            }
        }
    }
}
