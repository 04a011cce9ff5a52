package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.io.base.Action;

class DownloadButtonAction extends Action {
  
  final DownloadPanel panel;
  
  DownloadButtonAction(DownloadPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void execute() {
    // Throws if no listener was set on the panel.
    panel.listener.onDownload();
  }
  
}
