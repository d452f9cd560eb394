package app.scenes.core.task.flow.feature

import androidx.fragment.app.Fragment
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.media.model.AdViewBinder
import app.media.model.ResultCallback
import app.scenes.core.task.flow.model.TaskResultContent

/**
 * The popup task base (app.popup.AdRepository) under the names CacheCleanupFeature overrides; [runCleanup] is its
 * step before it shows, [hasEnoughItems] whether it shows. It shows in its own page ([createFragment]), no template.
 */
abstract class AdRepository : app.popup.AdRepository() {
    abstract fun buildDescriptor(): TaskEntry
    abstract fun buildPlan(): TaskResultContent
    abstract suspend fun runCleanup(input: Any?): Boolean
    abstract fun createFragment(callback: AdViewBinder<Fragment, Boolean>): Fragment
    abstract fun hasEnoughItems(input: Any?): Boolean

    override fun createEntry(): TaskEntry = buildDescriptor()
    override fun getGroup(): ResultGroup? = buildPlan().let { ResultGroup(it.title, it.message, it.actions) }
    override fun getTemplateRes(): Int = 0
    override fun canShow(data: Any?): Boolean = hasEnoughItems(data)
    override fun createFragment(callback: ResultCallback<Fragment?, Boolean?>): Fragment? =
        createFragment(AdViewBinder<Fragment, Boolean> { fragment, shown -> callback.onResult(fragment, shown) })

    /** The entry's result lines, set by a step as the other popup tasks' result steps set them (subtitle, label). */
    fun resultPanel(): ResultPanel = ResultPanel(entry)

    class ResultPanel(private val entry: TaskEntry) {
        fun setTitle(title: CharSequence) { entry.subtitle = title }
        fun setMessage(message: CharSequence) { entry.label = message }
    }
}
