package app.news.list.refresh;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.logging2.Logger;
import app.ui.tabs.FragmentTagHolder;
import app.media.model.ApiResult;
import app.news.module.content.databinding.RefreshBinding;
import app.protect.text.codec.cipher.StringCipher;
import lib.strings.StringDecoder;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;
import oo00ooOo.oO0ooO0O.OO_2;

public final class ListObserver implements OO_2 {
    public final NewsSingleFragment fragment;

    public ListObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        o00O0oOo.o0oO0O00(newsSingleFragment, StringCipher.decrypt(new byte[]{}, 44));
        List list = (List) apiResult.data;
        Logger.log(FragmentTagHolder.DEFAULT, StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 37), null, 4, null);
        boolean empty = true;
        if (!(list == null || list.isEmpty())) {
            empty = false;
        }
        if (empty) {
            ((RefreshBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((RefreshBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        newsSingleFragment.getViewModel3().addItems(((NewsSingleViewModel) newsSingleFragment.getViewModel()).update(false, list));
    }
}
