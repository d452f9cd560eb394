package app.config.model2

/*
 * The task lists as some scenes write them (other parameter names). The `namedOnly` varargs
 * (never passed) make the parameters after them name-only.
 */

/** A task list from its [name], its description [desc] and its steps [tasks]. */
fun ItemGroup(vararg namedOnly: Unit, name: String, desc: String, tasks: List<CoroutineTask>): ItemGroup =
    ItemGroup(name, desc, tasks)

/** A task list from its [title], its description [details] and its steps [actions] (`Unit?`: another signature). */
@JvmName("itemGroupDetailed")
fun ItemGroup(vararg namedOnly: Unit?, title: String, details: String, actions: List<CoroutineTask>): ItemGroup =
    ItemGroup(title, details, actions)
