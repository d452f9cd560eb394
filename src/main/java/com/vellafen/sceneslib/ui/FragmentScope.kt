package com.vellafen.sceneslib.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a page: cancelled when the fragment is destroyed. */
val Fragment.scope: CoroutineScope
    get() = lifecycleScope
