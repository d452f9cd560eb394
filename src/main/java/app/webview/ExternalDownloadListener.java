/*
 * Hands a WebView download request to another app by starting an activity for an intent built
 * around the download URL. The user agent, content disposition, MIME type and length are ignored.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import support.text.StringDecoder;
import app.storage.files.AppHolder;

public final class ExternalDownloadListener implements DownloadListener {

    public static final ExternalDownloadListener INSTANCE = new ExternalDownloadListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        int noFlags = WebHost.NO_FLAGS;
        try {
            Intent i = new Intent(
                    StringDecoder.decode(new byte[]{}, 201),
                    Uri.parse(url)
            );
            // A new task flag lets the start succeed when the context held by AppHolder is not an
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(StringDecoder.decode(new byte[]{}, 2));
            AppHolder.INSTANCE.getContext().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
