// Stand-in for Apache HttpCore's EncodingUtils (org.apache.http.util), gone from Android's
// platform: text to bytes in a named charset.
package org.apache.http.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.IllegalCharsetNameException;

public final class EncodingUtils {

    private EncodingUtils() {
    }

    /**
     * The bytes of data in the named charset; a name that is no charset gives the bytes in the
     * platform's default charset.
     */
    public static byte[] getBytes(String data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("data may not be null");
        }
        if (charset == null || charset.isEmpty()) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException | IllegalCharsetNameException e) {
            return data.getBytes();
        }
    }
}
