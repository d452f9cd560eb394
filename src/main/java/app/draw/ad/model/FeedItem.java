package app.draw.ad.model;

/** A draw-feed item: its ids, server category, source and, for an ad, its link. */
public class FeedItem {
  public long groupId;
  public long itemId;
  public int groupSource;
  public String categoryServer;
  public AdLink adLink;
}
