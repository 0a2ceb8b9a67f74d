/*
 * Stand-in for com.qq.e.ads.cfg.VideoOption of the GDT (Tencent Youlianghui) ad SDK: video play
 * options of a feed ad. No video is ever played, so the builder keeps none of the values.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    private VideoOption() {
    }

    public static final class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
