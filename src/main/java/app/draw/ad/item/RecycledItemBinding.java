package app.draw.ad.item;

import app.draw.ad.model.FeedItem;

/** A draw-feed item's holder: the item it shows and the log info its label events carry. */
public class RecycledItemBinding {
  public ItemLogInfo labelInfo;
  public FeedItem feedItem;

  /** Whether the holder has an item (with its log info) bound. */
  public boolean isItemValid() {
    return feedItem != null && labelInfo != null;
  }
}
