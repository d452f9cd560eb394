package com.app.base.util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.core.ui.ext.launchTask as launchInViewModel

/** Runs [block] in this view model's scope. */
fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModel(block)
