package app.support.flow.step.fragment.ext

import androidx.fragment.app.Fragment
import common.kit.runtime.task.flow.helper.StepRunner
import kotlin.coroutines.Continuation

/** Adds a fragment's steps to a [StepRunner]: each step runs on the fragment and goes on once it resumes its continuation. */
object FragmentSteps {

    /**
     * Adds [block] as the next step of [runner]. The step ends with the value [block]'s continuation is resumed with
     * (the first one only), and with false when [fragment] is no longer added when the step's turn comes.
     */
    @JvmStatic
    fun addStep(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.addStep({ !fragment.isAdded }, block)
    }
}
