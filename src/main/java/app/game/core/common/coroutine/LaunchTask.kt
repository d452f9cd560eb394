package app.game.core.common.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a task written as a class (a suspend function object) in the view model's scope. */
fun ViewModel.launchTask(block: suspend () -> Unit): Job = viewModelScope.launch { block() }
