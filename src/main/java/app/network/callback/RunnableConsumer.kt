/*
 * Consumer that ignores its value and only runs the wrapped action.
 */
package app.network.callback

import androidx.core.util.Consumer

class RunnableConsumer<T>(private val action: Runnable) : Consumer<T> {
    override fun accept(ok: T) {
        action.run()
    }
}
