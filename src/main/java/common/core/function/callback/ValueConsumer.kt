package common.core.function.callback

/** An Rx consumer of untyped values. */
interface ValueConsumer : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(t: Any)
}
