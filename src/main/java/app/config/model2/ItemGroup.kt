package app.config.model2

/**
 * The task list a scene runs while its animation plays: a title, a description (may be empty)
 * and the steps, run one after another (see ScenesViewModel.runTask).
 */
data class ItemGroup(
    val title: String,
    val description: String,
    val items: List<CoroutineTask>
)
