package app.ads.repository

import app.cache.model.ResultGroup
import app.cache.model.TaskEntry

/** The popup task base (app.popup.AdRepository) under the names PhoneScreenPopup overrides; [applyHighlight] is its step before it shows. */
abstract class AdRepository : app.popup.AdRepository() {
    abstract fun createConfig(): TaskEntry
    abstract fun getSection(): ResultGroup?
    abstract fun getLayoutId(): Int
    abstract suspend fun applyHighlight(any: Any?): Boolean

    override fun createEntry(): TaskEntry = createConfig()
    override fun getGroup(): ResultGroup? = getSection()
    override fun getTemplateRes(): Int = getLayoutId()
}
