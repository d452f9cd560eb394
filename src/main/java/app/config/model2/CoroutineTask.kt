/*
 * Pairs a tag with a suspend Boolean action; the mutable state starts at 1.
 */
package app.config.model2

data class CoroutineTask(val tag: String, val action: suspend () -> Boolean) {
    var state = 1
    /**
     * Equality and hash ignore state.
     */
    override fun equals(other: Any?) = this === other || other is CoroutineTask && this.tag == other.tag && this.action == other.action
    override fun hashCode(): Int {
        return tag.hashCode() * 31 + action.hashCode()
    }
}
