package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.render.task.Work;

class DownloadButtonAction extends Work {
  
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
