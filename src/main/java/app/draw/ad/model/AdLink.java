package app.draw.ad.model;

/** The link an ad item opens. */
public class AdLink {
  public String url;
}
