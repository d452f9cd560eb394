/*
 * Consumer for ad slot keys that discards each value; accept only reads a flag constant and has no
 * effect.
 */
package app.webview;

import app.ad.model.AdSlotKey;
import androidx.core.util.Consumer;

public final class NoOpConsumer implements Consumer<AdSlotKey> {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(AdSlotKey v) {
        int noFlags = WebHost.NO_FLAGS;
    }
}
