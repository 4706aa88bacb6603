// Stand-in for ExoPlayer's Format (not served); only the builder's channel count (R8 name b).
package com.google.android.exoplayer2;

public class Format {
    public static class Builder {
        public int channelCount;

        public Builder b(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }
    }
}
