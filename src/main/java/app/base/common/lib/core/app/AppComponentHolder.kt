package app.base.common.lib.core.app

/** Holds the app-wide component; the Application sets it when it starts. */
object AppComponentHolder {
    lateinit var baseAppComponent: BaseAppComponent
}
