/*
 * Watches an ApiResult carrying a RequestConfig and picks which child fragment the owning
 * NewsFragment shows. A state of 2 gives a NewsTTFragment. Otherwise position 1 gives a new
 * NewsFragment and any other position a NewsSingleFragment, each with the owner's position and
 * title as arguments. When a fragment is picked, the old child is removed, the new one is stored
 * as pending, the binding's root is hidden and the fragment is shown in container_layout. A failed
 * result or null data leaves the root visible instead.
 */
package app.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.ui.tabs.FragmentTagHolder;
import app.sheet.model.RequestConfig;
import app.logging2.Logger;
import app.media.model.ApiResult;
import app.storage.files.FragmentHelper;
import app.news.feed.home.R;
import app.news.feed.home.databinding.NewsMultiFragmentBinding;
import app.news.fragment.NewsFragment;
import app.news.list.refresh.NewsSingleFragment;
import app.news.fragment2.NewsTTFragment;
import support.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSwitchObserver implements Observer {

    public final NewsFragment owner;

    @Override
    public final void onChanged(Object obj) {

        NewsFragment owner = this.owner;
        ApiResult result = (ApiResult) obj;
        NewsFragment.Companion ownerCompanion = NewsFragment.Companion;

        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(new byte[]{}, 0));

        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, 82));

        boolean success = result.isSuccess();
        Fragment fragmentToShow = null;

        // A failed result leaves fragmentToShow null, which falls through to the final branch that
        // makes the root visible.
        if (success) {
            RequestConfig state = (RequestConfig) result.data;
            // Null data is only logged at debug level and also ends with the root shown.
            if (state == null) {
                FragmentTagHolder.TAG_NAME.debug(
                        StringDecoder.decode(new byte[]{}, 138),
                        StringDecoder.decode(new byte[]{}, 18), null);
            } else if (state.isState() == 2) {
                // Builds the NewsTTFragment's arguments directly from the owner's position and
                // title; the title is checked for null first.
                NewsTTFragment.Companion companion = NewsTTFragment.Companion;
                int position = owner.position;
                String key = owner.title;
                Intrinsics.checkNotNullParameter(key, support.text.StringDecoder.oOoOO0(new byte[]{}, 26));

                Bundle arguments = new Bundle();
                arguments.putInt(support.text.StringDecoder.oOoOO0(new byte[]{}, 234), position);

                arguments.putString(StringDecoder.decode(new byte[]{}, 194), key);

                NewsTTFragment fragment = new NewsTTFragment();
                fragment.setArguments(arguments);

                fragmentToShow = fragment;
            } else {
                int position = owner.position;
                // For example, position 1 gives NewsFragment.create(null), while position 3 gives
                // a NewsSingleFragment whose arguments hold 3 and the title.
                if (position == 1) {
                    fragmentToShow = NewsFragment.Companion.create(null);
                } else {
                    NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
                    String key = owner.title;
                    Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 241));

                    Bundle arguments = new Bundle();
                    arguments.putInt(support.text.StringDecoder.oOoOO0(new byte[]{}, 252), position);

                    arguments.putString(support.text.StringDecoder.oOoOO0(new byte[]{}, 210), key);

                    NewsSingleFragment fragment = new NewsSingleFragment();
                    fragment.setArguments(arguments);

                    fragmentToShow = fragment;
                }
            }
        }

        if (fragmentToShow != null) {

            // Removes the old child first, then records the new one as pending and hides the root
            // before showing the new fragment over it.
            owner.removeChildFragment();
            owner.pendingFragment = fragmentToShow;

            ((NewsMultiFragmentBinding) owner.getBinding()).rootView.setVisibility(View.GONE);
            FragmentHelper helper = FragmentHelper.INSTANCE;
            FragmentManager childFragmentManager = owner.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager,
                    support.text.StringDecoder.oOoOO0(new byte[]{}, 174));

            // The fragment is placed in container_layout through the child fragment manager with
            // an empty tag.
            helper.showFragment(childFragmentManager, fragmentToShow, R.id.container_layout, "");
        } else {

            ((NewsMultiFragmentBinding) owner.getBinding()).rootView.setVisibility(View.VISIBLE);
        }
    }

    public FragmentSwitchObserver(NewsFragment owner) {
        this.owner = owner;
    }
}
