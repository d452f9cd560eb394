package app.kit.flow.task.runner.ext

import androidx.fragment.app.Fragment
import app.base.core.common.fragment.runner.Runner
import app.support.flow.step.fragment.ext.FragmentSteps
import kotlin.coroutines.Continuation

/** Adds [block] as the next step of the page's [runner]; the step goes on with the value its continuation gets. */
fun Fragment.addStep(runner: Runner, block: (Continuation<Boolean>) -> Unit) {
    FragmentSteps.addStep(this, runner.steps, block)
}
