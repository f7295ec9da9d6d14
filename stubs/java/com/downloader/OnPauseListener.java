/*
 * Stand-in for PRDownloader's OnPauseListener (see PRDownloader).
 * The stand-in never pauses or cancels a download, so it calls nothing here.
 */
package com.downloader;

public interface OnPauseListener {
}
