/*
 * Receives the result sent back from the detail screen that AdClickListener opens. It logs the
 * result, then tells the controller's current AdState, if set, that the ad was shown.
 */
package app.news.ad.click;

import app.ui.tabs.FragmentTagHolder;
import app.news.common.ads.core.model.AdState;
import app.logging2.Logger;
import androidx.core.util.Consumer;
import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AdResultConsumer implements Consumer {

    public final AdCard.AdController info;

    @Override
    public final void accept(Object obj) {

        AdCard.AdController controller = this.info;
        // The result is boxed as a Boolean and is only logged, never branched on.
        Boolean result = (Boolean) obj;
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode(new byte[]{}, 173));

        Logger.log(FragmentTagHolder.TAG_NAME, StringDecoder.decode(new byte[]{}, 50),
                Intrinsics.stringPlus(support.text.StringDecoder.oOoOO0(new byte[]{}, 97), result),
                null, 4, null);

        // The state is read when the result arrives, not when the click happened.
        AdState callback = (AdState) controller.state.getValue();
        if (callback != null) {
            callback.onShow(controller.context, controller.info);
        }
    }

    public AdResultConsumer(AdCard.AdController controller) {
        this.info = controller;
    }
}
