// Stand-in for the ads SDK's VideoController (the SDK is not served): the stand-in's ads have no video.
package com.google.android.gms.ads;

public final class VideoController {
    /**
     * Dropped here, so onVideoEnd never runs.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
