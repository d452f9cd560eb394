package app.base.common.lib.core.app

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.xhyandroidkl.ywqctstech.R

/** The app-wide component: the running Application and what the app takes from it. */
class BaseAppComponent(private val app: Application) {
    @get:JvmName("contextValue")
    val context: Context
        get() = app

    val application: Application
        get() = app

    private val gson = Gson()

    fun application(): Application = app

    fun context(): Context = app

    fun getContext(): Context = app

    fun appContext(): Context = app

    fun applicationContext(): Context = app

    fun provideContext(): Context = app

    /** The context Lottie reads animation assets from. */
    fun animSource(): Context = app

    /** The app's shared Gson. */
    fun gson(): Gson = gson

    /** The app's shared Gson, as the WeChat login asks for it. */
    fun provide(): Gson = gson

    /** The Application, which provides the app's intent handler (the lock screen opens the app through it). */
    fun provider(): Any = app

    /** Whether the app is in the foreground. */
    val appStatus: AppStatus get() = AppStatus

    /** Colour of the app's theme, for links and accents. */
    fun themeColorRes(): Int = R.color.colorPrimary
}
