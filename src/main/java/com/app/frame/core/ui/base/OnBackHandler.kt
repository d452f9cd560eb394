package com.app.frame.core.ui.base

/** A host activity a page hands the back press to once the page has nothing left to go back to. */
interface OnBackHandler {
    suspend fun exitPage()
}
