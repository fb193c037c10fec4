// Stand-in for PRDownloader's com.downloader.PRDownloader (library not served): keeps the running
// downloads so cancelAll() can stop them.
package com.downloader;

import com.downloader.request.DownloadRequest;

import java.util.ArrayList;
import java.util.List;

public final class PRDownloader {
    private static final List<DownloadRequest> running = new ArrayList<>();

    private PRDownloader() {
    }

    public static void add(DownloadRequest request) {
        synchronized (running) {
            running.add(request);
        }
    }

    public static void remove(DownloadRequest request) {
        synchronized (running) {
            running.remove(request);
        }
    }

    /** Cancels every running download; a cancelled one reports nothing more. */
    public static void cancelAll() {
        List<DownloadRequest> requests;
        synchronized (running) {
            requests = new ArrayList<>(running);
            running.clear();
        }
        for (DownloadRequest request : requests) {
            request.cancel();
        }
    }
}
