package app.ui.binding2;

import app.common.text.codec.bytes.ByteStringDecoder;
import support.codec.ByteUtilDecoder;

public final class BindingConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // The decoder results are discarded.
        ByteUtilDecoder.decode(new byte[] {}, 206);
        ByteStringDecoder.decode(new byte[] {}, 40);
        ByteStringDecoder.decode(new byte[] {}, 186);
        ByteUtilDecoder.decode(new byte[] {}, 185);
        ByteUtilDecoder.decode(new byte[] {}, 111);
    }
}
