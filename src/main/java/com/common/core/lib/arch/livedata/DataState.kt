package com.common.core.lib.arch.livedata

/** A value's state: loading, loaded ([Success] with its data) or failed ([Error]). */
sealed class DataState<out T> {
    open val data: T? get() = null

    object Loading : DataState<Nothing>()

    class Success<out T>(override val data: T) : DataState<T>()

    class Error(val error: Throwable) : DataState<Nothing>()
}
