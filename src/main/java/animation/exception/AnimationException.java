/*
 * Unchecked exception that carries only a message and no cause.
 */
package animation.exception;

public final class AnimationException extends RuntimeException {
    public AnimationException(String message) {
        super(message);
    }
}
