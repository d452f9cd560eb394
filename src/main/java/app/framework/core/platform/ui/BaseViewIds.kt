package app.framework.core.platform.ui

/** Ids of the views the base page layout (AppCompat's decor) provides. */
object BaseViewIds {
    @JvmField
    val action_bar: Int = androidx.appcompat.R.id.action_bar
}
