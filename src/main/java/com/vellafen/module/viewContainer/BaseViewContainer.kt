package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

/**
 * Base for a view that is built from its context when the container is created.
 */
abstract class BaseViewContainer<T>(val context: Context) {
    lateinit var containerView: View

    init {
        // The subclass builds its view while the container is being constructed
        setView(createView(context))
    }

    open fun setView(containerView: View) {
        this.containerView = containerView

    }

    abstract fun createView(context: Context): View


}
