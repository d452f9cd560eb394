package app.ui.mvvm.base

import androidx.lifecycle.MutableLiveData
import app.core.value.LoadingValue
import androidx.lifecycle.ViewModel

/**
 * ViewModel基类 封装了 loading, finish事件
 */
abstract class BaseViewModel : ViewModel() {
    //Activity是否结束
    val finishEvent = MutableLiveData<Boolean>()
    val loadingEvent = MutableLiveData<LoadingValue>()
    /** Takes down a guide this model shows (none by default). */
    open fun dismissGuide() {}


}
