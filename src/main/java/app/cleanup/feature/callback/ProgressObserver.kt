package app.cleanup.feature.callback

import androidx.lifecycle.Observer
import app.media.model.CacheSettings
import com.vellafen.module.tx.TxCleanFragment

/** Hands each state of the WeChat/QQ scan ([CacheSettings]) to the page's view model, whose list observer shows it. */
class ProgressObserver<T>(val fragment: TxCleanFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.mModel.records.value = t as CacheSettings
    }
}
