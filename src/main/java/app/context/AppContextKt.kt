package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.core.module.di.component.holder.AppComponentHolder

val getApplication: Application get() = AppComponentHolder.baseAppComponent.application()

fun getFragmentActivity(context: Context): FragmentActivity? {
    return when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> context.baseContext as? FragmentActivity
        else -> null
    }
}

val getResources2: Resources get() = getApplication.resources
val getApplicationContext2: Context get() = getApplication.applicationContext
