package com.common.lib.app.base.data.state

import com.common.core.lib.arch.livedata.DataState

/** A loaded value. */
typealias Success<T> = DataState.Success<T>

/** The loading state ([show]: whether a loading view is asked for; the state is the same). */
@Suppress("UNUSED_PARAMETER")
fun Loading(show: Boolean): DataState<Nothing> = DataState.Loading
