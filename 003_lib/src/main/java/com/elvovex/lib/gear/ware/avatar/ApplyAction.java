/*
 * Bridges the combination page's Apply handle to the page's ActionListener2: starting the handle
 * calls owner.listener.onAction().
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ApplyAction extends HandleAdapter {

  final CombinationPage owner;

  ApplyAction(CombinationPage owner) {
    this.owner = owner;
  }

  @Override
  public void start() {
    owner.listener.onAction();
  }
}
