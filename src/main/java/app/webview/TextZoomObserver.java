/*
 * Applies the stored zoom level to the host WebView's text zoom percentage whenever the observed
 * result changes; the result's content is never read.
 */
package app.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import app.media.model.ApiResult;
import prefs.display.text.zoom.AdController;
import app.news.webdetail.NewsDetailActivity;

import androidx.lifecycle.Observer;

public final class TextZoomObserver implements Observer<ApiResult<Void>> {

    public final NewsDetailActivity host;

    public TextZoomObserver(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(ApiResult<Void> it) {
        int zoomLevel = AdController.getInstance().getZoomLevel();
        // Level 1 maps to 120 percent, level 2 to 140, and any other level, such as 0, stays at
        // the default 100.
        int newZoom = 100;
        if (zoomLevel != 1) {
            if (zoomLevel == 2) {
                newZoom = 140;
            }
        } else {
            newZoom = 120;
        }

        WebHost viewModel = this.host.getViewModel();
        WebView webView = this.host.getBinding().webView;
        // The view model is only null-checked; a null one throws before the zoom is set.
        Objects.requireNonNull(viewModel);
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(newZoom);
    }
}
