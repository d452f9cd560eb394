package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/** The scope of the page's view (ends with the view). */
val Fragment.viewScope get() = viewLifecycleOwner.lifecycleScope

/** The scope of the page (ends with the page). */
val Fragment.scope get() = lifecycleScope
