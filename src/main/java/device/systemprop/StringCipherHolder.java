/*
 * Keeps two static fields: a logger created once, when the class loads, under a decoded name, and
 * a key version that starts at 0.
 */
package device.systemprop;

import app.anim.filter.LoggerFactory;
import support.text.StringDecoder;

public class StringCipherHolder {
    public static LoggerFactory.AdLogger cipher =
            LoggerFactory.getLogger(StringDecoder.decode(new byte[]{}, 85));
    public static int keyVersion = 0;
}
