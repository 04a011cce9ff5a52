package com.elvovex.lib.gear.ware.dialog;

/**
 * Listens to download requests.
 */
public interface DownloadListener {
  /** Triggered when a download is requested. */
  public void onDownload();
}
