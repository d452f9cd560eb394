/*
 * Handles a tap on a news ad row by flagging that row's item as visible and redrawing only that
 * row. The listener holds the row's view holder and the binder that created it. At tap time it
 * finds the item through the holder's layout position in the binder's adapter.
 */
package app.news.image.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sheet.model.SessionInfo;
import support.text.StringDecoder;
import com.drakeet.multitype.ItemViewBinder;
import kotlin.jvm.internal.Intrinsics;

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
        ItemViewBinder provider = this.adapter;
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decrypt(new byte[]{}, 130));
        Intrinsics.checkNotNullParameter(provider, StringDecoder.decrypt(new byte[]{}, 7));
        // The position is read when the tap happens, not when the row is bound, so it follows the
        // row's current place in the list.
        int layoutPosition = holder.getLayoutPosition();
        // Flag the clicked item and redraw only that row.
        ((SessionInfo) provider.getAdapter().getItems().get(layoutPosition)).visible = true;
        provider.getAdapter().notifyItemChanged(layoutPosition);
    }
}
