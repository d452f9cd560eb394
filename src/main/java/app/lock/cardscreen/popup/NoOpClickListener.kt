package app.lock.cardscreen.popup

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Intentionally empty - the negative button just dismisses the dialog
    }
}
