/*
 * Button action that forwards a press to the owning DownloadPanel's listener, so setListener must
 * have been called before.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.app.clipboard.Action3;

class DownloadCallback implements Action3 {

  final DownloadPanel panel;
  
  DownloadCallback(DownloadPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void perform() {
    panel.listener.onDownload();
  }
  
}
