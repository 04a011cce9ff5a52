/*
 * Relays popup close events to the owner's closeListener as it stands at call time, and does
 * nothing when none is set.
 */
package com.elvovex.lib.gear.account.admin;

/**
 * Forwards the closing of a popup.
 */
class CloseForwarder implements CloseListener {

  final PopupPanel owner;
  
  CloseForwarder(PopupPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClose() {
    if (owner.closeListener != null) owner.closeListener.onClose();
  }
}
