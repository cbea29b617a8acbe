// Stand-in for PRDownloader's Error: why a download failed, either the server's answer (HTTP status) or
// the exception from connecting, reading or writing.
package com.downloader;

public class Error {
    private final int responseCode;
    private final Exception connectionException;

    Error(int responseCode, Exception connectionException) {
        this.responseCode = responseCode;
        this.connectionException = connectionException;
    }

    /** The exception that ended the download; null when the server answered with an error status. */
    public Exception getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        return connectionException != null
                ? "Download failed: " + connectionException
                : "Download failed: server answered HTTP " + responseCode;
    }
}
