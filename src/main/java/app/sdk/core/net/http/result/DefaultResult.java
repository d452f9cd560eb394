package app.sdk.core.net.http.result;

/** A result with the common fields only. */
public class DefaultResult extends BaseResult {
}
