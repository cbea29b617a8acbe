// Stand-in for PRDownloader's OnDownloadListener: told on the main thread how a download ended.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
