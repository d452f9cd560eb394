/*
 * Adapts the popup task base to abstract builders with other names: each base override forwards to
 * one abstract method, so a subclass supplies the entry, group, layout and popup fragment only
 * through those.
 */
package app.news.core.ads.scene.config

import androidx.fragment.app.Fragment
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.media.model.AdViewBinder
import app.media.model.ResultCallback

/** The popup task base (app.popup.AdRepository) under the names PopupFragmentConfig overrides. */
abstract class AdRepository : app.popup.AdRepository() {
    abstract fun buildTaskEntry(): TaskEntry
    abstract fun buildResultGroup(): ResultGroup
    abstract fun getPopupLayoutRes(): Int
    abstract fun createFragment(countdownCallback: AdViewBinder<Fragment, Boolean>): Fragment

    override fun createEntry(): TaskEntry = buildTaskEntry()
    override fun getGroup(): ResultGroup? = buildResultGroup()
    override fun getTemplateRes(): Int = getPopupLayoutRes()
    /**
     * Wraps the base's callback in an AdViewBinder, so the subclass's fragment and shown flag
     * reach callback.onResult unchanged.
     */
    override fun createFragment(callback: ResultCallback<Fragment?, Boolean?>): Fragment? =
        createFragment(AdViewBinder<Fragment, Boolean> { fragment, shown -> callback.onResult(fragment, shown) })
}
