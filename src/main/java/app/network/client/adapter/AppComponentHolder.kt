package app.network.client.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit call adapter for service methods returning [Deferred]: the call runs when adapted and the
 * deferred completes with the body, or with an [HttpException] for a non-2xx answer or the call's failure.
 * [callbackExecutor] runs the completion when given (else the network thread does).
 */
class AppComponentHolder(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return DeferredAdapter<Any>(bodyType, callbackExecutor)
    }

    private class DeferredAdapter<T : Any>(
        private val bodyType: Type,
        private val executor: Executor?
    ) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) = complete {
                    val body = response.body()
                    if (response.isSuccessful && body != null) deferred.complete(body)
                    else deferred.completeExceptionally(HttpException(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) = complete { deferred.completeExceptionally(t) }
            })
            return deferred
        }

        private fun complete(block: () -> Unit) {
            if (executor != null) executor.execute(block) else block()
        }
    }
}
