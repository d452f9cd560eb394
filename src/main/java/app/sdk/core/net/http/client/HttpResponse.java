package app.sdk.core.net.http.client;

/** The body an HTTP call answered with. */
public class HttpResponse<T> {
    public final T body;

    public HttpResponse(T body) {
        this.body = body;
    }
}
