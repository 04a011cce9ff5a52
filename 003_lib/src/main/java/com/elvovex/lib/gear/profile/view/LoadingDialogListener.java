/*
 * Relays the settings view's change notification to the owning dialog's CloseListener, and does
 * nothing while none is set.
 */
package com.elvovex.lib.gear.profile.view;

class LoadingDialogListener implements SettingsListener {

  final LoadingDialog owner;
  
  LoadingDialogListener(LoadingDialog owner) {
    this.owner = owner;
  }
  
  @Override
  public void run() {
    if (owner.listener != null) {
      owner.listener.run();
    }
  }

}
