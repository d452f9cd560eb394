package app.config.online

/**
 * The online config's fetch record: the status the server sent with the last answer, and the
 * keys under which the fetch and update times are stored.
 */
object ConfigRepository {
    @JvmStatic
    val instance: ConfigRepository get() = this

    val nextFetchKey: String = ConfigRepository::class.java.name + ".fetch"
    val updateKey: String = ConfigRepository::class.java.name + ".update"

    @Volatile
    private var status: String? = null

    /** Keeps the status of the answer just received. */
    fun fetch(status: String) {
        this.status = status
    }

    /** The status of the last answer (null before any). */
    suspend fun fetchConfig(): String? = status
}
