package app.nav.tabs

import androidx.fragment.app.Fragment
import app.tab.item.TabItem

/** Base of the tabs that create their fragment only through [createFragmentAsync] and take their key from their type. */
abstract class DefaultTabItem : TabItem() {

    override fun getFragment(): Fragment? = null

    override fun getKey(): String = getType().toString()
}
