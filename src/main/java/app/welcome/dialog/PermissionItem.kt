package app.welcome.dialog

/** A permission the welcome dialog explains: its icon, name, what it is for, and the permission. */
data class PermissionItem(
    val iconRes: Int,
    val name: String,
    val description: String,
    val permission: String,
)
