package app.sdk.core.net.http.client;

/** One HTTP call a callback reports on. */
public interface HttpCall {
}
