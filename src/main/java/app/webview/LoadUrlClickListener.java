/*
 * Click handler that asks the host's view model to load a page into the host's WebView, using the
 * view model's last recorded URL or, when that is null, the activity's starting URL.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;

import app.news.webdetail.NewsDetailActivity;

public final class LoadUrlClickListener implements View.OnClickListener {

    public final NewsDetailActivity host;

    @Override
    public final void onClick(View it) {
        // The load goes through WebHost.loadPage rather than calling the WebView directly.
        WebHost viewModel = this.host.getViewModel();
        WebView webView = this.host.getBinding().webView;
        String currentUrl = this.host.getViewModel().currentUrl;
        // Reload the last visited page, or the page the activity was opened with
        viewModel.loadPage(webView, currentUrl == null ? this.host.url : currentUrl);
    }

    public LoadUrlClickListener(NewsDetailActivity host) {
        this.host = host;
    }
}
