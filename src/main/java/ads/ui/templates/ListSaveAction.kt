package ads.ui.templates
import io.reactivex.rxjava3.kotlin.subscribeBy

object ListSaveAction : (List<Article>) -> Unit {

    override fun invoke(list: List<Article>) {
        if (list.isNotEmpty()) {
            synchronized(ApiProvider.logEntries) {
                ApiProvider.logEntries.add(list)

                if (list.isNotEmpty()) {
                    val observable = io.reactivex.rxjava3.core.Observable.create(ArticleSaveCallable(list))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    // only onNext is given; onError and onComplete stay at their defaults
                    observable.subscribeBy(onNext = SaveDoneAction.instance)
                }
            }
        }
    }

}
