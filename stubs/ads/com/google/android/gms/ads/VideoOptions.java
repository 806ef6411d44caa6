package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads VideoOptions: whether native ad video starts muted. */
public final class VideoOptions {
    private final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /** Stand-in for VideoOptions.Builder: a(boolean) sets start-muted, a() builds. */
    public static final class Builder {
        private boolean startMuted = true;

        public Builder a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions(startMuted);
        }
    }
}
