package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's banner sizes (the SDK is not served): width and height in dp.
 */
public class Banner {

    public enum BannerSize {
        STANDARD(320, 50);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
