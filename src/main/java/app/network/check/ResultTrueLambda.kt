package app.network.check

import app.media.model.Consumer

class ResultTrueLambda(
    private val callback: Consumer<Boolean>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.accept(true)
    }
}
