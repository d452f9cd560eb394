/*
 * Binds one permission item to an inflated row. Setting item marks the binding dirty and asks for
 * a rebind, and executeBindings then copies the item's icon, name and description into the views.
 * Because the constructor is private, instances come only from inflate.
 */
package app.open.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.open.core.R
import app.welcome.dialog.PermissionItem

/** Binding of item_permissions: one permission's icon, name and description. */
class ItemPermissionsBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val icon: ImageView = root.findViewById(R.id.permission_icon)
    val name: TextView = root.findViewById(R.id.permission_name)
    val description: TextView = root.findViewById(R.id.permission_desc)

    var item: PermissionItem? = null
        set(value) {
            field = value
            // Goes through invalidateAll, so the views update at the next scheduled rebind rather
            // than inside this setter.
            invalidateAll()
        }

    private var dirty = true

    override fun executeBindings() {
        dirty = false
        // With no item, the views keep what they already show. An icon resource of 0 leaves the
        // current icon in place.
        val current = item ?: return
        if (current.iconRes != 0) icon.setImageResource(current.iconRes)
        name.text = current.name
        description.text = current.description
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPermissionsBinding =
            ItemPermissionsBinding(inflater.inflate(R.layout.item_permissions, parent, attachToParent))
    }
}
