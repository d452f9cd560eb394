package app.storage.files

import android.app.Application
import android.content.Context

object AppHolder {
    lateinit var application: Application

    fun getContext(): Context {
        return application
    }

    /** This holder and its context in the property forms some callers use. */
    val instance: AppHolder get() = this
    @get:JvmName("context")
    val context: Context get() = application
}
