/*
 * decrypt is an identity function: the same string comes back, and null gives null.
 */
package util;

/**
 * Not a decoder. The hex strings handed to decrypt hide the app server's endpoints and stay as
 * they are: decrypt returns its argument unchanged, and the app server is asked for that name.
 */
public final class CryptoUtils {

    public static String decrypt(String value) {
        return value;
    }
}
