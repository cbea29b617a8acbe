// Stand-in for PRDownloader's PRDownloader: download(url, dir, fileName).build().start(listener) fetches
// the URL over HTTP on a background thread into dir/fileName and tells the listener on the main thread;
// start returns the download's id; cancelAll stops every download (their listeners are not called).
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    /** With the default configuration. */
    public static void initialize(Context context) {
        config = PRDownloaderConfig.newBuilder().build();
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancelAll() {
        DownloadRequest.cancelAll();
    }

    static PRDownloaderConfig config() {
        return config;
    }
}
