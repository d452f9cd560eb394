package app.steprunner

import common.kit.runtime.task.flow.helper.StepRunner
import kotlinx.coroutines.CoroutineScope

/**
 * 协程体：挂起调用 [runner] 的 run()
 */
fun StepRunner.Companion.runnerBlock(runner: StepRunner): suspend CoroutineScope.() -> Unit = {
    runner.runAll()
}
