/*
 * Adapts the popup task base to another set of abstract names: four of the base's hooks forward to
 * members declared here, and a subclass implements those instead.
 */
package app.popup.core.scene.task.page

import androidx.fragment.app.Fragment
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.media.model.AdViewBinder
import app.media.model.ResultCallback

/** The popup task base (app.popup.AdRepository) under the names BatteryScenePage overrides; [execute] is its step before it shows. */
abstract class AdRepository : app.popup.AdRepository() {
    abstract fun createTaskEntry(): TaskEntry
    abstract suspend fun execute(adCloseEvent: Any?): Boolean
    abstract fun createGroup(): ResultGroup
    abstract fun getLayoutId(): Int
    abstract fun createFragment(cb: AdViewBinder<Fragment?, Boolean?>): Fragment

    /**
     * Called once, from the base's lazy entry.
     */
    override fun createEntry(): TaskEntry = createTaskEntry()
    override fun getGroup(): ResultGroup? = createGroup()
    override fun getTemplateRes(): Int = getLayoutId()
    /**
     * Naming the argument cb selects the abstract overload, so this override does not call itself.
     */
    override fun createFragment(callback: ResultCallback<Fragment?, Boolean?>): Fragment? = createFragment(cb = callback)
}
