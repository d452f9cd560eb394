/*
 * Holds a flags constant fixed at zero. Loading the class also runs five decode calls on empty
 * byte arrays, each with a different integer argument.
 */
package app.ui.binding2;

import support.text.StringDecoder;
import support.text.StringDecoder;

public final class BindingConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // The decoder results are discarded.
        StringDecoder.decode(new byte[] {}, 206);
        StringDecoder.decode(new byte[] {}, 40);
        StringDecoder.decode(new byte[] {}, 186);
        StringDecoder.decode(new byte[] {}, 185);
        StringDecoder.decode(new byte[] {}, 111);
    }
}
