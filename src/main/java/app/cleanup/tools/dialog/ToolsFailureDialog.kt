@file:JvmName("ToolsFailureDialog")

package app.cleanup.tools.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.cleanup.main.R

// Shows the "tool could not be opened" dialog; its button closes the dialog.
fun showFailureDialog(context: Context) {

    val dialog = View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
    val btOk = dialog.findViewById<View>(R.id.button) as Button
    val builder = AlertDialog.Builder(context)
    builder.setView(dialog)
    builder.setCancelable(true)
    val alert = builder.create()
    alert.show()
    btOk.setOnClickListener { view ->
        alert.cancel()
    }

}
