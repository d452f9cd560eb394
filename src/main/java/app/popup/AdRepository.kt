package app.popup

import android.content.Context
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

    abstract fun getGroup(): ResultGroup?

    abstract fun getTemplateRes(): Int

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
