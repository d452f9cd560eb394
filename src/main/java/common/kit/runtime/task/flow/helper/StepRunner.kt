package common.kit.runtime.task.flow.helper

import androidx.lifecycle.Lifecycle
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Runs suspending steps one after another. Each step ends with true (go on) or false (stop):
 * when every step has ended with true [onActive] runs, when one ends with false (or [lifecycle]
 * is destroyed between steps) the run stops there and [onInactive] runs.
 */
class StepRunner(private val lifecycle: Lifecycle?) {
    companion object

    /** One step of the run. */
    interface Step {
        suspend fun execute(): Boolean
    }

    /** Resumes a step's continuation once; later results are ignored. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(result: Boolean) {
            if (resumed.compareAndSet(false, true)) {
                continuation.resume(result)
            }
        }
    }

    var onActive: Runnable? = null
    var onInactive: Runnable? = null

    private val steps = mutableListOf<Step>()

    fun addStep(step: Step) {
        steps.add(step)
    }

    /**
     * Adds [block] as the next step. The step ends with the value [block]'s continuation is resumed with (the first
     * one only), and with false when [gone] is true when the step's turn comes.
     */
    fun addStep(gone: () -> Boolean, block: (Continuation<Boolean>) -> Unit) {
        addStep(object : Step {
            override suspend fun execute(): Boolean {
                if (gone()) return false
                return suspendCoroutine { continuation ->
                    val once = StepContinuation(continuation)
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

    /** Runs the steps in the order they were added; returns whether all of them went through. */
    suspend fun runAll(): Boolean {
        for (step in steps) {
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED || !step.execute()) {
                onInactive?.run()
                return false
            }
        }
        onActive?.run()
        return true
    }
}
