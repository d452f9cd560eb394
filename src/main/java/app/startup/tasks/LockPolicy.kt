package app.startup.tasks

/**
 * The lock-screen policy under the name the dialogs and gates use; the state lives in
 * [ConfigRepository], whose action receivers are the [receivers] here.
 */
object LockPolicy {
    @JvmField
    val instance: LockPolicy = this

    /** Receivers of the actions broadcast to the lock screen. */
    @JvmStatic
    val receivers get() = ConfigRepository.listeners

    interface Receiver : ConfigRepository.ActionReceiver

    /** Records the screen as closed now, or clears the record when [cleared] is true. */
    fun saveTimestamp(cleared: Boolean) = ConfigRepository.saveTimestamp(cleared)
}
