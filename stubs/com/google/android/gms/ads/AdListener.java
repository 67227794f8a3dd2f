// Stand-in for the ads SDK's AdListener (the SDK is not served): only the callbacks the app overrides.
package com.google.android.gms.ads;

/** a: closed, c: left the app, d: loaded, e: opened. */
public abstract class AdListener {
    public void a() {}

    public void c() {}

    public void d() {}

    public void e() {}

    public void onAdFailedToLoad(int errorCode) {}
}
