/*
 * Handle adapter that, when started, asks the owning DownloadPanel's listener to begin a download,
 * so the listener must be set first.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DownloadButtonAction extends HandleAdapter {
  
  final DownloadPanel panel;
  
  DownloadButtonAction(DownloadPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void start() {
    panel.listener.onDownload();
  }
  
}
