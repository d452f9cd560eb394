package app.network.callback

import app.media.model.Consumer

class RunnableConsumer<T>(private val action: Runnable) : Consumer<T> {
    override fun accept(ok: T) {
        action.run()
    }
}
