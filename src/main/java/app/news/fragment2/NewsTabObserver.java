/*
 * Handles each observed value for a news fragment. When BooleanDecoder.decodeBoolean accepts the
 * value, it hides the content view, builds a news widget through the DPSdk factory, and shows that
 * widget's fragment in the fragment's own container. Otherwise it starts SDK initialisation with
 * the view model's news id. The owning fragment supplies all state: its binding, view model,
 * position and child fragment manager.
 */
package app.news.fragment2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import support.text.StringDecoder;
import app.guard.checks.flags.BooleanDecoder;
import app.main.module.news.IdRes;
import app.news.ad.NewsTabBinding;
import app.ad.cpu.SdkInitializer;
import app.storage.files.FragmentHelper;

import kotlin.jvm.internal.Intrinsics;

import support.text.StringDecoder;

public final class NewsTabObserver implements Observer {
    /**
     * This fragment supplies the binding, view model, position and child fragment manager read on
     * each change.
     */
    public final NewsTTFragment owner;

    public NewsTabObserver(NewsTTFragment newsTTFragment) {
        this.owner = newsTTFragment;
    }

    // true: embed the news widget in the container; false: initialise the SDK
    @Override
    public final void onChanged(Object obj) {
        NewsTTFragment owner2 = this.owner;
        // A value that is not a Boolean fails this cast with a ClassCastException.
        Boolean valueOf = (Boolean) obj;
        NewsTTFragment.Companion companion = NewsTTFragment.Companion;
        Intrinsics.checkNotNullParameter(owner2, StringDecoder.decode(new byte[]{}, 117));
        if (BooleanDecoder.decodeBoolean(new byte[]{}, 216, valueOf)) {
            ((NewsTabBinding) owner2.getBinding()).contentView.setVisibility(8);
            NewsTTViewModel newsTTViewModel = (NewsTTViewModel) owner2.getViewModel();
            int i = owner2.position;
            // Throws NullPointerException before createParams is called if the view model is null.
            Objects.requireNonNull(newsTTViewModel);
            IDPWidget iDPWidget = null;
            // Only position 1 gets the single-tab widget; any other position, such as 0 or 2, gets
            // the multi-tab widget.
            if (i == 1) {
                iDPWidget = DPSdk.factory().createNewsOneTab(newsTTViewModel.createParams());
                Intrinsics.checkNotNullExpressionValue(iDPWidget, StringDecoder.oOoOO0(new byte[]{}, 6));
            } else {
                IDPWidget createNewsTabs = DPSdk.factory().createNewsTabs(newsTTViewModel.createParams());
                Intrinsics.checkNotNullExpressionValue(createNewsTabs, StringDecoder.oOoOO0(new byte[]{}, 130));
                iDPWidget = createNewsTabs;
            }
            Fragment fragment = iDPWidget.getFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, StringDecoder.oOoOO0(new byte[]{}, 236));
            FragmentHelper fragmentHelper = FragmentHelper.instance;
            FragmentManager childFragmentManager = owner2.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.oOoOO0(new byte[]{}, 21));
            // The child fragment manager scopes the widget fragment to this fragment's lifecycle,
            // placed in container_layout with an empty tag.
            fragmentHelper.showFragment(childFragmentManager, fragment, IdRes.container_layout, "");
            return;
        }
        SdkInitializer sdkInitializer = SdkInitializer.instance;
        Context requireContext = owner2.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.oOoOO0(new byte[]{}, 51));
        SdkInitializer.initSdk(requireContext, ((NewsTTViewModel) owner2.getViewModel()).newsId);
    }
}
