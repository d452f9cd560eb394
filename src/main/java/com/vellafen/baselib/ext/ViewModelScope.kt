package com.vellafen.baselib.ext

import androidx.lifecycle.ViewModel
import app.core.ui.ext.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in the view model's scope. */
fun ViewModel.scopeLaunch(block: suspend CoroutineScope.() -> Unit): Job = launchTask(block)
