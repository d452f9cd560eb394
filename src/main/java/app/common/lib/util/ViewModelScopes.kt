package app.common.lib.util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.ui.mvvm.ext.launchInScope as launchInViewModelScope

/** Runs [block] in the view model's scope (cancelled when the view model is cleared). */
fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelScope(block)
