// Stand-in for PRDownloader's com.downloader.Error (library not served): a failed download.
package com.downloader;

public class Error {
}
