/*
 * Abstract contract for subclasses that bind data onto a View.
 */
package ads.ui.templates

import android.view.View

abstract class ViewRenderer {
    abstract fun bind(view: View)
}
