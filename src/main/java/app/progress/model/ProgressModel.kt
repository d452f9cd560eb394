/*
 * Reads the stored level once, on the first getInstance call, and exposes it as LiveData mapped to
 * a scale factor by ProgressMapper.
 */
package app.progress.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.LiveData
import app.storage.kv.KeyValueStore
import androidx.lifecycle.MutableLiveData

// Holds the stored level and exposes it as a scale factor.
class ProgressModel {
    private val progressLiveData: MutableLiveData<Int> = MutableLiveData()
    val progress: LiveData<Float> by lazy {
        Transformations.map(progressLiveData, ProgressMapper(this))
    }

    init {
        val storedProgress = KeyValueStore.getInstance().getStoredInt()
        // Out-of-range values, including 0 when nothing is stored, become level 2.
        val resolvedLevel = when (storedProgress) {
            1, 2, 3 -> storedProgress
            else -> 2 // default level
        }
        // setValue needs the main thread, so the first getInstance call must run there.
        progressLiveData.setValue(resolvedLevel)
    }

    companion object {
        private val modelLazy: Lazy<ProgressModel> = lazy {
            ProgressModel()
        }

        fun getInstance(): ProgressModel = modelLazy.value
    }
}
