package ads.ui.templates

import app.ads.ui.feed.common.log.Logs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** The places [PageLoader] fills between its pages. */
enum class Placement { ArticlePageLoader }

/** The record to put at a placement: none comes from any source in the first commit, so nothing is inserted. */
object PlacementFlatMapper : Function<Placement, ObservableSource<BaseRecord>> {
    override fun apply(placement: Placement): ObservableSource<BaseRecord> = Observable.empty()
}

/** Logs the start of a placement load. */
object PlacementSubscribeHandler : Consumer<Disposable> {
    override fun accept(d: Disposable) = Logs.logger().debug(Placement::class.java.simpleName)
}

/** Logs a failed placement load. */
object PageCountErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) = Logs.logger().error(e, Placement::class.java.simpleName)
}

/** Puts the loaded record at its position ([TabInsertConsumer]). */
internal typealias PageLoaderAction<T> = TabInsertConsumer<T>

/** Starts the next pending placement once one ends ([StackPopRunnable]). */
typealias PageLoaderCallback = StackPopRunnable
