package app.startup.tasks

import io.reactivex.rxjava3.functions.Function

/** Maps the result of [ConfigRepository.getTask] to the flag the next step reads. */
class ResultMapper(private val state: AppState) : Function<Boolean, Boolean> {
    override fun apply(enabled: Boolean): Boolean = enabled
}
