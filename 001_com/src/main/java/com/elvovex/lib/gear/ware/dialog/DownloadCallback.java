package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.control.ButtonListener;

class DownloadCallback implements ButtonListener {

  final DownloadPanel panel;
  
  DownloadCallback(DownloadPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    // Throws if no listener was set on the panel.
    panel.listener.onDownload();
  }
  
}
