package app.feature.util.ext

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The activity this context is or wraps, if it is a FragmentActivity. */
fun Context.getFragmentActivity(): FragmentActivity? = app.context.getFragmentActivity(this)
