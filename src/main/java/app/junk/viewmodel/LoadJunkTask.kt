package app.junk.viewmodel

import kotlin.coroutines.Continuation

/** The junk page's load step: scans the junk and hands it to [viewModel] ([completion] is unused). */
class LoadJunkTask(
    private val viewModel: JunkViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = ItemsLoadCoroutine(viewModel)()
}
