// Stand-in for PRDownloader's com.downloader.request.DownloadRequest (library not served): downloads
// the URL with HttpURLConnection on a background thread into dirPath/fileName; every callback is
// delivered on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private static int nextId = 1;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private Handler mainHandler;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * This stub stores the listener but never calls it, since it has no pause; PRDownloader calls
     * it when a download is paused.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        mainHandler = new Handler(Looper.getMainLooper());
        PRDownloader.add(this);
        post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "downloader").start();
        // Ids here simply count up from 1 in each process, while PRDownloader derives the id from
        // the URL, folder and file name, so the same download keeps the same id.
        synchronized (DownloadRequest.class) {
            return nextId++;
        }
    }

    /** Stops the download and removes the partial file; no callback follows. */
    public void cancel() {
        cancelled = true;
        HttpURLConnection current = connection;
        if (current != null) current.disconnect();
    }

    private void download(final OnDownloadListener listener) {
        File file = new File(dirPath, fileName);
        // Written under a temporary name and renamed once complete.
        File temp = new File(dirPath, fileName + ".temp");
        boolean ok = false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300 && !cancelled) {
                final long total = conn.getContentLengthLong();
                new File(dirPath).mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final Progress progress = new Progress(done, total);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (onProgressListener != null) onProgressListener.onProgress(progress);
                            }
                        });
                    }
                }
                ok = !cancelled && (!file.exists() || file.delete()) && temp.renameTo(file);
            }
            conn.disconnect();
        } catch (Exception e) {
            ok = false;
        }
        PRDownloader.remove(this);
        if (!ok) temp.delete();
        final boolean completed = ok;
        post(new Runnable() {
            @Override
            public void run() {
                if (completed) listener.onDownloadComplete();
                else listener.onError(new Error());
            }
        });
    }

    private void post(final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) callback.run();
            }
        });
    }
}
