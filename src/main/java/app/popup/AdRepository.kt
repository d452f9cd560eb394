package app.popup

import android.content.Context
import androidx.fragment.app.Fragment
import app.media.model.ResultCallback
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.ad.gate.AdRepository as PopupTasks

/**
 * A popup task (app/news/popup): its [entry] (texts, popup index, type), its steps ([getGroup]) and its popup
 * template ([getTemplateRes]). Kept by its entry's position in [PopupTasks], where the popup page factory picks it.
 */
abstract class AdRepository : PopupTasks.SceneTask {

    /** The entry this task shows; its steps update it in place. */
    val entry: TaskEntry by lazy { createEntry() }

    abstract fun createEntry(): TaskEntry

    /** Its steps; a task without steps has none. */
    open fun getGroup(): ResultGroup? = null

    abstract fun getTemplateRes(): Int

    /** The page this task shows in; [callback] gets it and whether it showed. */
    open fun createFragment(callback: ResultCallback<Fragment?, Boolean?>): Fragment? = null

    /** Whether this task shows for [data]. */
    open fun canShow(data: Any?): Boolean = true

    override fun isAvailable(context: Context?): Boolean = true

    override fun getConfig(): PopupTasks.SceneConfig = PopupTasks.SceneConfig(entry.position, entry.type)

    companion object {
        /** Puts [task] in the popup tasks under its entry's position. */
        @JvmStatic
        fun register(task: AdRepository) {
            PopupTasks.getInstance().getTasks()[task.getConfig().index] = task
        }
    }
}
