package app.support.flow.step.fragment.ext

import androidx.fragment.app.Fragment
import common.kit.runtime.task.flow.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a fragment's steps to a [StepRunner]: each step runs on the fragment and goes on once it resumes its continuation. */
object FragmentSteps {

    /**
     * Adds [block] as the next step of [runner]. The step ends with the value [block]'s continuation is resumed with
     * (the first one only), and with false when [fragment] is no longer added when the step's turn comes.
     */
    @JvmStatic
    fun addStep(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.addStep(object : StepRunner.Step {
            override suspend fun execute(): Boolean {
                if (!fragment.isAdded) return false
                return suspendCoroutine { continuation ->
                    val once = StepRunner.StepContinuation(continuation)
                    block(object : Continuation<Boolean> {
                        override val context = continuation.context
                        override fun resumeWith(result: Result<Boolean>) {
                            once.resume(result.getOrDefault(false))
                        }
                    })
                }
            }
        })
    }
}
