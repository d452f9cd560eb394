package device.systemprop;

import app.anim.filter.LoggerFactory;
import app.util.codec.string.bytes.ByteDecoder;

public class StringCipherHolder {
    public static LoggerFactory.AdLogger cipher =
            LoggerFactory.getLogger(ByteDecoder.decode(new byte[]{}, 85));
    public static int keyVersion = 0;
}
