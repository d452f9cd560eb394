/*
 * Binds the web page's views to a WebViewController: setViewModel observes its progress and
 * loading states under the binding's lifecycle owner and shows or hides the progress bar, refresh
 * button and web view; inflate builds the binding from pipe_fragment_web.
 */
package com.feature.pipe.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import app.core.data.remote.model.state.Resource
import app.web.download.WebViewController
import com.feature.pipe.lib.R

/** Binding of pipe_fragment_web: the web view, its load progress and the refresh button shown when a load fails. */
class WebBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    @JvmField val webView: WebView = root.findViewById(R.id.web_view)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.web_progress)
    @JvmField val refreshButton: View = root.findViewById(R.id.refresh_button)

    private var viewModel: WebViewController? = null

    /** Shows [viewModel]'s load progress and failed state while the binding's lifecycle owner lives. */
    fun setViewModel(viewModel: WebViewController) {
        this.viewModel = viewModel
        // Without a lifecycle owner nothing is observed, though the controller is still kept, so
        // setLifecycleOwner has to be called before setViewModel for the views to follow it.
        val owner = lifecycleOwner ?: return
        viewModel.progressState.observe(owner) { state ->
            progressBar.visibility = if (state is Resource.Loading<*>) View.VISIBLE else View.GONE
            // Any state that carries data sets the bar's progress, even after loading has ended
            // and the bar is hidden.
            state.data?.let { progressBar.progress = it }
        }
        viewModel.loadingState.observe(owner) { state ->
            val failed = state is Resource.Error<*>
            refreshButton.visibility = if (failed) View.VISIBLE else View.GONE
            // On failure the web view becomes INVISIBLE rather than GONE, so it keeps its place in
            // the layout while the refresh button shows.
            webView.visibility = if (failed) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebBinding =
            WebBinding(inflater.inflate(R.layout.pipe_fragment_web, parent, attachToParent))
    }
}
