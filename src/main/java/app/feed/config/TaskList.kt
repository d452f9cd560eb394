package app.feed.config

import com.google.gson.annotations.SerializedName

/** Section "d" of the online config: the web tasks a flow page may open, one picked at random. */
class TaskList {
    @SerializedName("tasks")
    var tasks: List<TaskInfo>? = null

    fun hasTasks(): Boolean = !tasks.isNullOrEmpty()

    override fun toString(): String = "TaskList(tasks=$tasks)"
}

/** One web task of the online config: the page a WebFragment loads. */
class TaskInfo {
    @SerializedName("url")
    var url: String? = null

    override fun toString(): String = "TaskInfo(url=$url)"
}
