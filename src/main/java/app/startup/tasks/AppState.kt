package app.startup.tasks

/**
 * State of the lock-screen start flow run by [StartupRunnable]: whether the screen was started,
 * whether a start is waiting to be reported ([pendingFlush]), and the parameters of the
 * "not started" events, each carrying the code of the step that stopped the flow.
 */
object AppState {
    @JvmField
    val instance: AppState = this

    /** Parameter key of the step code in the flow's events. */
    private const val KEY_CODE = "code"

    /** True once the flow has started the screen; reset when the flow runs again. */
    @JvmField
    var started: Boolean = false

    /** True when every check passed and the start still has to be reported to the listeners. */
    @JvmField
    var pendingFlush: Boolean = false

    /** The event parameters for the step that stopped the flow. */
    fun getParamMap(code: Int): Map<String, String> = createPayload(code)

    /** The event parameters for the step that stopped the flow. */
    fun createPayload(code: Int): Map<String, String> = mapOf(KEY_CODE to code.toString())

    /** Reports a waiting start to the flow's listeners and marks the flow started. */
    fun reportState() {
        if (!pendingFlush) return
        pendingFlush = false
        started = true
        SafeListener.onStart()
    }
}
