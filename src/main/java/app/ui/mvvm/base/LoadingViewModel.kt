/*
 * Extends the base model with separate finish and loading LiveData, plus a font helper built from
 * this model on first use.
 */
package app.ui.mvvm.base

import androidx.lifecycle.MutableLiveData
import app.core.value.LoadingValue
import common.compat.FontCompat

/**
 * ViewModel基类 封装了 Loading事件, finish事件
 */
abstract class LoadingViewModel : BaseViewModel() {
    val finishRequested: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState: MutableLiveData<LoadingValue> = MutableLiveData()
    val fontCompat by lazy {
        FontCompat.create(this)
    }


}
