package ads.ui.templates

class StackPopRunnable(val owner: PageLoader) : ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo {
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
        idx.takeIf { it >= 0 }?.let { owner.pageCountSubject.value = it }
    }
}
