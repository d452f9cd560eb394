package app.news.image.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.model.SessionInfo;
import app.protect.text.codec.cipher.StringCipher;
import app.recycler.provider.ItemProvider;
import oOoo0O0O.o00O0ooo.ooOoooO0.o00O0oOo;

public final class ItemSelectListener implements View.OnClickListener {
    public final NewsAdAdapter.NewsAdViewHolder viewHolder;
    public final NewsAdAdapter adapter;

    public ItemSelectListener(NewsAdAdapter.NewsAdViewHolder newsAdViewHolder, NewsAdAdapter newsAdAdapter) {
        this.viewHolder = newsAdViewHolder;
        this.adapter = newsAdAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        ItemProvider provider = this.adapter;
        o00O0oOo.o0oO0O00(holder, StringCipher.decrypt(new byte[]{}, 130));
        o00O0oOo.o0oO0O00(provider, StringCipher.decrypt(new byte[]{}, 7));
        int layoutPosition = holder.getLayoutPosition();
        // Flag the clicked item and redraw only that row.
        ((SessionInfo) provider.getAdapter().getItems().get(layoutPosition)).visible = true;
        provider.getAdapter().notifyItemChanged(layoutPosition);
    }
}
