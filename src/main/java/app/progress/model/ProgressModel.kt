package app.progress.model

import OOoOO0.o0OOOoo.o0OOOoo.ooOoooO0.ooOooo
import androidx.lifecycle.LiveData
import app.storage.kv.KeyValueStore
import oo00ooOo.oO0ooO0O.oOOO00O_2

// Holds the stored level and exposes it as a scale factor.
class ProgressModel {
    private val progressLiveData: oOOO00O_2<Int> = oOOO00O_2()
    val progress: LiveData<Float> by lazy {
        ooOooo.map(progressLiveData, ProgressMapper(this))
    }

    init {
        val storedProgress = KeyValueStore.getInstance().getStoredInt()
        val resolvedLevel = when (storedProgress) {
            1, 2, 3 -> storedProgress
            else -> 2 // default level
        }
        progressLiveData.setValue(resolvedLevel)
    }

    companion object {
        private val modelLazy: Lazy<ProgressModel> = lazy {
            ProgressModel()
        }

        fun getInstance(): ProgressModel = modelLazy.value
    }
}
