package app.draw.ad.item;

import java.util.Map;

/** What an item's events are logged with: the log tag, the category and extra params. */
public class ItemLogInfo {
  public String tag;
  public String category;
  public Map<String, Object> params;
}
