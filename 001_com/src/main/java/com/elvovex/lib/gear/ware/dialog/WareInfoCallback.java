package com.elvovex.lib.gear.ware.dialog;

/**
 * Forwards download requests to the listener of a download page.
 */
class WareInfoCallback implements DownloadListener {

  final DialogLauncher page;
  
  WareInfoCallback(DialogLauncher page) {
    this.page = page;
  }
  
  @Override
  public void onDownload() {
    // With no listener set, a download request is dropped silently.
    if (page.listener != null) {
      page.listener.onEvent();
    }
  }
  
}
