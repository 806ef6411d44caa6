package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads VideoController of a native ad. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        // Fixed false; the library reports the ad's video.
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Stand-in for VideoController.VideoLifecycleCallbacks: video events, none overridden here. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
