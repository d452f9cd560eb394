package app.config.model2

/**
 * A task-list step as some scenes write it: [taskPath] is the step's name, [task] its work. The
 * `namedOnly` vararg (never passed) makes the parameters name-only, so positional calls keep
 * reaching the constructor.
 */
fun CoroutineTask(vararg namedOnly: Unit, taskPath: String, task: suspend () -> Boolean): CoroutineTask =
    CoroutineTask(taskPath, task)

/** A step under the title it shows while [task] runs (`Unit?`: another signature than the form above). */
@JvmName("coroutineTaskTitled")
fun CoroutineTask(vararg namedOnly: Unit?, title: String, task: suspend () -> Boolean): CoroutineTask =
    CoroutineTask(title, task)
