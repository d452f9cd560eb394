package app.news.fragment2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.codec.core.bytes.ByteDecoder;
import app.codec.flag.value.BooleanDecoder;
import app.main.module.news.IdRes;
import app.news.ad.NewsTabBinding;
import app.ad.cpu.SdkInitializer;
import app.storage.files.FragmentHelper;

import kotlin.jvm.internal.Intrinsics;

import oo00ooOo.o0000O.o0OOOoo;

public final class NewsTabObserver implements Observer {
    public final NewsTTFragment owner;

    public NewsTabObserver(NewsTTFragment newsTTFragment) {
        this.owner = newsTTFragment;
    }

    // true: embed the news widget in the container; false: initialise the SDK
    @Override
    public final void onChanged(Object obj) {
        NewsTTFragment owner2 = this.owner;
        Boolean valueOf = (Boolean) obj;
        NewsTTFragment.Companion companion = NewsTTFragment.companion;
        Intrinsics.o0oO0O00(owner2, ByteDecoder.decode(new byte[]{}, 117));
        if (BooleanDecoder.decodeBoolean(new byte[]{}, 216, valueOf)) {
            ((NewsTabBinding) owner2.getBinding()).contentView.setVisibility(8);
            NewsTTViewModel newsTTViewModel = (NewsTTViewModel) owner2.getViewModel();
            int i = owner2.position;
            Objects.requireNonNull(newsTTViewModel);
            IDPWidget iDPWidget = null;
            if (i == 1) {
                iDPWidget = DPSdk.factory().createNewsOneTab(newsTTViewModel.createParams());
                Intrinsics.oO00OOo0(iDPWidget, o0OOOoo.oOoOO0(new byte[]{}, 6));
            } else {
                IDPWidget createNewsTabs = DPSdk.factory().createNewsTabs(newsTTViewModel.createParams());
                Intrinsics.oO00OOo0(createNewsTabs, o0OOOoo.oOoOO0(new byte[]{}, 130));
                iDPWidget = createNewsTabs;
            }
            Fragment fragment = iDPWidget.getFragment();
            Intrinsics.oO00OOo0(fragment, o0OOOoo.oOoOO0(new byte[]{}, 236));
            FragmentHelper fragmentHelper = FragmentHelper.instance;
            FragmentManager childFragmentManager = owner2.getChildFragmentManager();
            Intrinsics.oO00OOo0(childFragmentManager, o0OOOoo.oOoOO0(new byte[]{}, 21));
            fragmentHelper.showFragment(childFragmentManager, fragment, IdRes.container_layout, "");
            return;
        }
        SdkInitializer sdkInitializer = SdkInitializer.instance;
        Context requireContext = owner2.requireContext();
        Intrinsics.oO00OOo0(requireContext, o0OOOoo.oOoOO0(new byte[]{}, 51));
        SdkInitializer.initSdk(requireContext, ((NewsTTViewModel) owner2.getViewModel()).newsId);
    }
}
