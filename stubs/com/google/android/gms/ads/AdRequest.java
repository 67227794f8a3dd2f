// Stand-in for the ads SDK's AdRequest (the SDK is not served). Every request is filled with one
// plain test ad unless a test turns fill off.
package com.google.android.gms.ads;

public final class AdRequest {
    /** No-fill error code of the SDK. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** The one switch of the stand-in: false makes every load fail with ERROR_CODE_NO_FILL. */
    public static boolean fill = true;

    /** True when a load is filled; otherwise tells the listener, if any, that it failed. */
    static boolean filled(AdListener listener) {
        // Fill rests only on the static switch here, not on any ad server.
        if (!fill && listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
        return fill;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
