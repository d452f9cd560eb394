package app.news.list.action;

import android.view.View;

import app.protect.text.codec.cipher.StringCipher;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        o00O0oOo.o0oO0O00(newsMultiFragment, StringCipher.decrypt(new byte[]{}, 110));
        newsMultiFragment.loadData();
    }
}
