package app.news.list.action

import androidx.lifecycle.MutableLiveData
import app.base.ApiViewModel
import app.sheet.model.LabelPair
import app.media.model.ApiResult
import app.sheet.model.LifecycleListener

/** State the news pages of one screen share: the registered news id and the listener of its page events. */
class SharedViewModel : ApiViewModel() {
    var position = 0
    var newsId: String = ""

    @JvmField
    var listener: LifecycleListener? = null

    /** [listener] under the name the pages set it by. */
    var lifecycleListener: LifecycleListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** The label the items' clicks and ads are registered under: the news id. */
    val adCallback: String get() = newsId

    val liveData = MutableLiveData<ApiResult<List<LabelPair>>>()
}
