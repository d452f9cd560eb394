/*
 * Collects a draw-feed event's name and its string values for EventDispatcher. The constructor
 * seeds the values from the item's params and its category, and the put methods add more and
 * return the builder so calls can chain. send hands the event name and the whole map over.
 */
package app.draw.ad.log;

import java.util.HashMap;
import java.util.Map;

import app.console.report.EventDispatcher;

/** Builds a draw-feed event with its category, extra params and put values; {@link #send} reports it. */
public class EventBuilder {
  public final String tag;
  public final String event;
  private final Map<String, String> values = new HashMap<>();

  public EventBuilder(String tag, String event, String category, Map<String, Object> params) {
    this.tag = tag;
    this.event = event;
    if (params != null) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        values.put(entry.getKey(), String.valueOf(entry.getValue()));
      }
    }
    // Put after the params, so a "category" key among them is replaced by the category argument. A
    // null param value is stored as the string "null".
    values.put("category", category);
  }

  public EventBuilder putString(String key, String value) {
    values.put(key, value);
    return this;
  }

  public EventBuilder putLong(String key, long value) {
    values.put(key, String.valueOf(value));
    return this;
  }

  public EventBuilder putInt(String key, int value) {
    values.put(key, String.valueOf(value));
    return this;
  }

  public void send() {
    EventDispatcher.dispatchEvent(event, values);
  }
}
