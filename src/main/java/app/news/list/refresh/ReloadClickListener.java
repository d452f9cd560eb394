package app.news.list.refresh;

import android.view.View;

import app.protect.text.codec.cipher.StringCipher;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsSingleFragment fragment;

    public ReloadClickListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        o00O0oOo.o0oO0O00(newsSingleFragment, StringCipher.decrypt(new byte[]{}, 25));
        newsSingleFragment.reloadData();
    }
}
