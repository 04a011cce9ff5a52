/*
 * Adapts a Handle's start callback to an ActivateListener, so each start on the button's handle
 * fires onActivate once.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ViewClickBridge extends HandleAdapter {

  private final ActivateListener listener;
  private final MenuButtonView owner;

  ViewClickBridge(MenuButtonView owner, ActivateListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void start() {
    listener.onActivate();
  }

}
