package app.core.data.remote.model.state;

/** A loaded value with its state: {@link Success}, {@link Loading}, or {@link Error} with a message. */
public abstract class Resource<T> {
    private final T data;
    private final String message;

    Resource(T data, String message) {
        this.data = data;
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return this instanceof Success;
    }

    public boolean isLoading() {
        return this instanceof Loading;
    }

    /** No value, or an empty list. */
    public boolean isEmpty() {
        return data == null || (data instanceof java.util.Collection && ((java.util.Collection<?>) data).isEmpty());
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data, null);
        }

        /** The loaded value (the hot-word list's name for it). */
        public T getItems() {
            return getData();
        }
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading(T data) {
            super(data, null);
        }
    }

    public static final class Error<T> extends Resource<T> {
        public Error(String message, T data) {
            super(data, message);
        }
    }
}
