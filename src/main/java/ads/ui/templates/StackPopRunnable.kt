/*
 * Pops the newest pending index from the owner's stack and, when the pop gives a non-negative Int,
 * publishes it as the page count value.
 */
package ads.ui.templates

class StackPopRunnable(val owner: PageLoader) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        val pending = owner.pendingIndexes
        var idx = -1
        if (!pending.indices.isEmpty()) {
            try {
                idx = pending.indices.pop() as Int
            } catch (e: Exception) {
                // no usable index on the stack, keep -1
            }
        }
        // The -1 left by an empty stack or a failed pop or cast, and any other negative value,
        // never reaches pageCountSubject.
        idx.takeIf { it >= 0 }?.let { owner.pageCountSubject.value = it }
    }
}
