package ads.ui.templates

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

object TickMapper : Function<Long, Any> {
    override fun apply(tick: Long): Any {
        val scheduler = RefreshScheduler.instance
        // every tick maps to an empty observable
        val empty: Observable<Any> = Observable.empty()
        return empty
    }

}
