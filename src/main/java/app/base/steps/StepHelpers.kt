package app.base.steps

import androidx.fragment.app.FragmentActivity
import common.kit.runtime.task.flow.helper.StepRunner
import kotlin.coroutines.Continuation

/** Adds an activity's steps to a [StepRunner]: each step runs on the activity and goes on once it resumes its continuation. */
object StepHelpers {

    /**
     * Adds [block] as the next step of [runner]. The step ends with the value [block]'s continuation is resumed with
     * (the first one only), and with false when [activity] is finishing when the step's turn comes.
     */
    @JvmStatic
    fun addStep(activity: FragmentActivity, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.addStep({ activity.isFinishing }, block)
    }
}
