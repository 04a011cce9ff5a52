package com.elvovex.lib.gear.ware.dialog;

/**
 * Forwards dialog events to the listener of a download dialog.
 */
class DownloadDialogListener implements DialogListener {

  final DownloadDialog dialog;
  
  DownloadDialogListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onReady() {
    // With no listener set, dialog events are dropped.
    if (dialog.listener != null) {
      dialog.listener.onReady();
    }
  }

  @Override
  public void onCancel() {
    if (dialog.listener != null) {
      dialog.listener.onCancel();
    }
  }
  
}
