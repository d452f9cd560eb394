package app.base.core.common.fragment.runner

import androidx.lifecycle.Lifecycle
import common.kit.runtime.task.flow.helper.StepRunner

/**
 * A page's run of steps ([StepRunner]): [onComplete] runs when every step went on, [onCancel] when one stopped the run.
 */
class Runner(lifecycle: Lifecycle?) {

    /** The steps, run in the order they were added. */
    val steps = StepRunner(lifecycle)

    var onComplete: Runnable? = null
    var onCancel: Runnable? = null

    /** Runs the steps; returns whether all of them went through. */
    suspend fun start(): Boolean {
        steps.onActive = onComplete
        steps.onInactive = onCancel
        return steps.runAll()
    }
}
