/*
 * Adapts a Continuation to an (Int) -> Unit callback that resumes it with true for any Int.
 */
package app.steprunner

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 收到回调后以 true 恢复协程
 */
class ResumeLambda(val cont: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        cont.resume(true)
    }
}
