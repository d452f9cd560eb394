package app.core.data

import androidx.lifecycle.MutableLiveData
import app.core.data.remote.model.state.Resource

/** A value that is loaded, with its state. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
