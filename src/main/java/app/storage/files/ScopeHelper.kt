/*
 * Fire-and-forget launcher: each block runs on one lazily created MainScope, and any Throwable it
 * throws is printed, not propagated.
 */
package app.storage.files

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeHelper {
    private val scope by lazy { MainScope() }

    fun <T> launch(block: suspend () -> T): Job {
        return scope.launch(block = {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        })
    }
}
