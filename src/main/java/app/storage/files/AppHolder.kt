package app.storage.files

import android.app.Application
import android.content.Context

object AppHolder {
    lateinit var application: Application

    fun getContext(): Context {
        return application
    }
}
