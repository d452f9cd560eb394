/*
 * A checked IOException subtype that carries only a message and no cause.
 */
package animation.exception;

import java.io.IOException;

/**
 * 动画io异常
 */
public final class AnimationIoException extends IOException {
    public AnimationIoException(String message) {
        super(message);
    }
}
