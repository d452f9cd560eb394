/*
 * Holds the suspended state of CacheRefresher.fetchAdList between suspensions and re-enters that
 * method with the stored result whenever the coroutine machinery calls invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.config.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoaderContinuation(
    val loader: CacheRefresher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var data: Any? = null
    var input: Any? = null
    var scratch: Any? = null
    var holder: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result value for the resumed loader.
        this.result = result.value
        // Sets the sign bit of label before re-entering fetchAdList, the usual coroutine
        // state-machine flag for a resumed call.
        this.label = this.label or Int.MIN_VALUE
        return loader.fetchAdList(this)
    }
}
