package app.http.callback;

/** The request a timed callback reports on. */
public final class RequestInfo {
    public final String url;

    public RequestInfo(String url) {
        this.url = url;
    }

    @Override public String toString() {
        return url;
    }
}
