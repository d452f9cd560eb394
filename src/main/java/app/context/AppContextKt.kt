/*
 * Resolves the Application from the shared app component and offers shortcuts to its resources and
 * application context, plus a lookup of the FragmentActivity behind a Context.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.core.module.di.component.holder.AppComponentHolder

fun getApplication(): Application = AppComponentHolder.baseAppComponent.application()

/**
 * Unwraps at most one ContextWrapper layer, so an activity wrapped twice is not found and null is
 * returned.
 */
fun getFragmentActivity(context: Context): FragmentActivity? {
    return when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> context.baseContext as? FragmentActivity
        else -> null
    }
}

fun getResources2(): Resources = getApplication().resources
fun getApplicationContext2(): Context = getApplication().applicationContext
