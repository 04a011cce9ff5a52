/*
 * Relays the dialog handler's ready and cancel events to the dialog's result listener. Events are
 * ignored while no listener is set, since the listener is attached after construction.
 */
package com.elvovex.lib.gear.ware.dialog;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

/**
 * Forwards dialog events to the listener of a download dialog.
 */
class DownloadDialogListener implements DialogListener {

  final BundleActionDialog dialog;
  
  DownloadDialogListener(BundleActionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onReady() {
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
