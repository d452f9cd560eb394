/*
 * Finishes the given context on click when it is an Activity; otherwise the click does nothing.
 */
package app.scan.ui

import android.app.Activity
import android.content.Context
import android.view.View

class BackClickListener(container: CleanHeaderContainer, val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        if (context is Activity) context.finish()
    }

}
