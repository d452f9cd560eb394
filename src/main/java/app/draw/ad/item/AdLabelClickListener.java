/*
 * Handles a click on an ad label. When the holder's item is valid, it sends a
 * "ringtong_label_click" event with the item's ids using the holder's label log info, then passes
 * the item's ad link URL to DPBrowserActivity.
 */
package app.draw.ad.item;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;

import app.draw.ad.log.EventBuilder;
import app.draw.ad.model.AdLink;
import app.draw.ad.model.FeedItem;

public class AdLabelClickListener implements View.OnClickListener {
  public final RecycledItemBinding adHolder;

  public AdLabelClickListener(RecycledItemBinding adHolder) {
    this.adHolder = adHolder;
  }

  @Override
  public void onClick(View v) {
    if (adHolder.isItemValid()) {
      ItemLogInfo labelInfo = adHolder.labelInfo;
      FeedItem item = adHolder.feedItem;
      if (item != null) {
        EventBuilder builder = new EventBuilder(labelInfo.tag, "ringtong_label_click", labelInfo.category, labelInfo.params);
        builder.putString("category_server", item.categoryServer);
        builder.putLong("group_id", item.groupId);
        builder.putLong("item_id", item.itemId);
        builder.putInt("group_source", item.groupSource);
        builder.send();
      }
    }
    // Opening the link is independent of the event: an item without an adLink still sends the
    // event but opens nothing.
    if (adHolder.isItemValid()) {
      AdLink link = adHolder.feedItem.adLink;
      if (link != null) {
        DPBrowserActivity.OOoOO0(link.url);
      }
    }
  }
}
