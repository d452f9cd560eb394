package app.support.res.base.common.holder

/** Access to the app's resources. */
object ResIds {
    /** Resources read through the app-wide context. */
    object AppComponentHolder {
        fun getString(resId: Int): String =
            app.base.common.lib.core.app.AppComponentHolder.baseAppComponent.context.getString(resId)
    }
}
