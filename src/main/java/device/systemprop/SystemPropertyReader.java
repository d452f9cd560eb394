/*
 * Reads one system property chosen by the detected ROM type, through a String-taking method on
 * Build that is looked up by reflection and cached in propertyMethod. The lookup uses
 * double-checked locking on the instance. Lookup and call failures are printed and not thrown, so
 * the caller gets an empty string instead. A value that is empty or equal to one decoded marker
 * string also comes back as empty.
 */
package device.systemprop;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.platform.os.check.AndroidVersionChecks;
import support.text.StringDecoder;
import support.text.StringDecoder;

public class SystemPropertyReader {
    public Method propertyMethod;

    static {
        // These decode calls run once, when the class loads, and their results are discarded.
        StringDecoder.decode(new byte[]{}, 107);
        StringDecoder.decode(new byte[]{}, 68);
        StringDecoder.decode(new byte[]{}, 13);
        StringDecoder.decode(new byte[]{}, 64);
    }


    public String getSystemProperty() {
        // The property key depends on the detected ROM; a later match wins.
        String propertyKey = "";
        if (AndroidVersionChecks.isVendorRom()) {
            propertyKey = StringDecoder.decode(new byte[]{}, 84);
        }
        if (AndroidVersionChecks.isCustomRom()) {
            propertyKey = StringDecoder.decode(new byte[]{}, 248);
        }
        if (AndroidVersionChecks.isOemRom()) {
            propertyKey = StringDecoder.decode(new byte[]{}, 44);
        }
        if (AndroidVersionChecks.isBrandRom()) {
            propertyKey = StringDecoder.decode(new byte[]{}, 133);
        }

        // The reflective getter is looked up once and cached.
        if (propertyMethod == null) {
            synchronized (this) {
                if (propertyMethod == null) {
                    Method tempMethod = null;

                    try {
                        tempMethod = Build.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 247), String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }

                    // If the lookup failed, the field stays null and the lookup is tried again on
                    // the next call.
                    if (tempMethod != null) {
                        tempMethod.setAccessible(true);
                        propertyMethod = tempMethod;
                    }
                }
            }
        }

        String propertyValue = null;

        if (propertyMethod != null) {
            try {
                // A null receiver makes this a static call, with the key as its only argument.
                propertyValue = (String) propertyMethod.invoke(null, propertyKey);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            if (propertyValue == null)
                propertyValue = "";
        } else propertyValue = "";

        // Any value other than the empty string and the decoded marker is returned as is.
        if (!TextUtils.isEmpty(propertyValue) && !StringDecoder.decode(new byte[]{}, 166).equals(propertyValue)) {
            return propertyValue;
        } else
            return "";
    }
}
