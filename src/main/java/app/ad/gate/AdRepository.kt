package app.ad.gate

import android.content.Context

/** The popup scene tasks by their config index; each scene's provider puts its task in [getTasks]. */
class AdRepository private constructor() {

    private val tasks = LinkedHashMap<Int, SceneTask>()

    fun getTasks(): MutableMap<Int, SceneTask> = tasks

    fun getTask(index: Int): SceneTask? = tasks[index]

    /** A popup scene task: whether it can show now, and its config. */
    interface SceneTask {
        fun isAvailable(context: Context?): Boolean
        fun getConfig(): SceneConfig
    }

    /** A scene task's config: its popup [index] and its type. */
    class SceneConfig(@JvmField val index: Int, private val type: Int) {
        fun getType(): Int = type
    }

    companion object {
        private val INSTANCE by lazy { AdRepository() }

        @JvmStatic
        fun getInstance(): AdRepository = INSTANCE
    }
}
