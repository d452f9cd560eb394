package ads.ui.templates

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Reads back, at the API provider's start, the article lists kept for the news log: none are kept between runs
 * here, so it completes at once.
 */
class ErrorLogAction : ObservableOnSubscribe<List<Article>> {
    override fun subscribe(emitter: ObservableEmitter<List<Article>>) {
        emitter.onComplete()
    }

    companion object {
        val instance = ErrorLogAction()
    }
}
