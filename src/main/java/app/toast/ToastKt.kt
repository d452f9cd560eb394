/*
 * Shows short, centered toasts with a custom black layout, either on the calling thread or posted
 * to the main thread through a Handler that is created on first use.
 */
@file:JvmName("ToastExtensions")

package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.base.common.R
import app.context.getApplicationContext2

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Posting lets this be called from background threads; a null receiver still posts a task, which
 * then shows nothing.
 */
fun CharSequence?.showToastOnMain() {
    mainHandler.post { showToast() }
}

fun CharSequence?.showToast() {
    // A null message shows nothing. The layout's root view must be a TextView, or the cast throws.
    this?.let {
        Toast(getApplicationContext2()).apply {
            setView(
                (LayoutInflater.from(getApplicationContext2())
                    .inflate(R.layout.base_black_toast, null) as TextView)
                    .apply {
                        text = it
                    }
            )
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
