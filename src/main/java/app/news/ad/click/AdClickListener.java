/*
 * On click, opens the detail screen for the controller's ad, passing its name and extra (null
 * becomes ""), the value 1 and an AdResultConsumer. It then tells the current AdState, if there is
 * one, that the ad was dismissed.
 */
package app.news.ad.click;

import android.view.View;

import app.news.common.ads.core.model.AdState;
import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.news.webdetail.NewsDetailActivity;

public final class AdClickListener implements View.OnClickListener {

    public final AdCard.AdController controller;

    @Override
    public final void onClick(View view) {

        AdCard.AdController controller = this.controller;

        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode(new byte[]{}, 128));

        NewsDetailActivity.Launcher.startActivity(
                controller.context,
                controller.info.name == null ? "" : controller.info.name,
                controller.info.extra == null ? "" : controller.info.extra,
                1,
                new AdResultConsumer(controller)
        );

        // The state is read at click time; a null value means no one is listening and nothing is
        // reported.
        AdState callback = (AdState) controller.state.getValue();
        if (callback != null) {
            callback.onDismiss(controller.context, controller.info);
        }
    }

    public AdClickListener(AdCard.AdController controller) {
        this.controller = controller;
    }
}
