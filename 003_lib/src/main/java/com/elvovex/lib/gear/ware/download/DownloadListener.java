package com.elvovex.lib.gear.ware.download;

/**
 * Listener interface for Download listeners.
 */
public interface DownloadListener {

  /** Called when the download finished or failed. */
  public void onComplete(DownloadState state);

}
