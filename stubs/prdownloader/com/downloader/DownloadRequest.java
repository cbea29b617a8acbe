// Stand-in for PRDownloader's DownloadRequest: one download, run on a background thread with
// HttpURLConnection. The body goes to a temporary file that is renamed to dir/fileName once complete;
// the listener is called on the main thread unless the download was cancelled.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each start() runs fetch() on a shared daemon pool and posts the outcome to the main thread;
 * cancelAll() marks every running request and empties the map, so those listeners are not called.
 */
public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final File file;
    private final PRDownloaderConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile Future<?> future;

    DownloadRequest(String url, String dirPath, String fileName, PRDownloaderConfig config) {
        this.url = url;
        this.file = new File(dirPath, fileName);
        this.config = config;
    }

    public int start(OnDownloadListener listener) {
        // Ids count up from one here, unlike PRDownloader, which derives the id from the url,
        // directory and file name.
        int id = NEXT_ID.getAndIncrement();
        RUNNING.put(id, this);
        future = EXECUTOR.submit(() -> {
            Error error = fetch();
            main.post(() -> {
                // Gone from RUNNING means cancelAll() came first.
                if (RUNNING.remove(id) == null) return;
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        });
        return id;
    }

    static void cancelAll() {
        for (DownloadRequest request : RUNNING.values()) {
            request.cancelled = true;
            if (request.future != null) request.future.cancel(true);
        }
        RUNNING.clear();
    }

    /** Downloads into the file; null when it worked, else why not. */
    private Error fetch() {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            if (config.userAgent != null) connection.setRequestProperty("User-Agent", config.userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) return new Error(code, null);
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) throw new IOException("Cancelled");
                    out.write(buffer, 0, n);
                }
            }
            if (file.exists() && !file.delete()) throw new IOException("Cannot replace " + file);
            if (!part.renameTo(file)) throw new IOException("Cannot write " + file);
            return null;
        } catch (Exception e) {
            part.delete();
            return new Error(0, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
