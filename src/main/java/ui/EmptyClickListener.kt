/*
 * Click listener that does nothing, kept as one shared object instance.
 */
package ui

import android.view.View

object EmptyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {}

}
