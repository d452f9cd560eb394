/*
 * Takes a non-empty article list, appends it to ApiProvider.logEntries and starts saving it on the
 * io scheduler, with results going to SaveDoneAction; empty lists do nothing.
 */
package ads.ui.templates
import com.app.main.news.log.NewsLog
import io.reactivex.rxjava3.kotlin.subscribeBy

object ListSaveAction : (List<Article>) -> Unit {

    override fun invoke(list: List<Article>) {
        if (list.isNotEmpty()) {
            // The save is subscribed under the lock, but subscribeOn moves the work to an io
            // thread, so the lock only guards the add.
            synchronized(ApiProvider.logEntries) {
                ApiProvider.logEntries.add(list)

                if (list.isNotEmpty()) {
                    val observable = io.reactivex.rxjava3.core.Observable.create(ArticleSaveCallable(list))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    // a failed save goes to the news log; onComplete stays at its default
                    observable.subscribeBy(onError = { exception: Throwable -> NewsLog.instance.logger().info(exception.message.toString()) }, onNext = SaveDoneAction.instance)
                }
            }
        }
    }

}
