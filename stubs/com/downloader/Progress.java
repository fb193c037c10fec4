// Stand-in for PRDownloader's com.downloader.Progress (library not served): bytes so far and in all
// (totalBytes is -1 when the server does not tell the length).
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
