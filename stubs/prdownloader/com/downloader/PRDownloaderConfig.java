// Stand-in for PRDownloader's PRDownloaderConfig: connect and read timeouts (ms) and the User-Agent of
// downloads.
package com.downloader;

public class PRDownloaderConfig {
    final int connectTimeout;
    final int readTimeout;
    final String userAgent;

    private PRDownloaderConfig(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        userAgent = builder.userAgent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int connectTimeout = 30000;
        private int readTimeout = 30000;
        private String userAgent;

        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder setUserAgent(String value) {
            userAgent = value;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
