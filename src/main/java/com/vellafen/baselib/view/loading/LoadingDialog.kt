/*
 * A centered, wrap-content loading dialog whose optional message can be set before or after the
 * dialog is created. The text is held in a field and applied to the inflated text view once that
 * view exists.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.res.color.AdController
import app.res.color.ProgressObserver
import app.res.color.ToastResources

class LoadingDialog(context: Context) : Dialog(context, ProgressObserver.BaseLoadingDialog) {

    private var message: String? = null

    var loadingText: TextView? = null

    /**
     * Before onCreate the text view is still null, so the message is only stored. A null or empty
     * message hides the view rather than showing blank space.
     */
    fun setMessage(message: String?) {
        this.message = message
        loadingText?.run {
            var visibility = View.GONE
            if (!TextUtils.isEmpty(message)) {
                text = message
                visibility = View.VISIBLE
            }
            setVisibility(visibility)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shrinks the window to its content and centers it on screen.
        window?.attributes?.run {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        val layout = View.inflate(context, ToastResources.base_progress_loading, null)
        loadingText = layout.findViewById(AdController.loading_text_tv)

        setContentView(
            layout,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        // Applies any message set before creation to the newly found view.
        setMessage(message);
    }
}
