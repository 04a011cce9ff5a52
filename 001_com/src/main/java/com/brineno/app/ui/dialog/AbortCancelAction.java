/*
 * Cancel handler for the abort-research dialog. When started, it closes the dialog and then calls
 * the listener's perform, without touching the session.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

// action: cancel
class AbortCancelAction extends HandleAdapter {
  final AbortResearchDialog dialog;
  final AbortListener screen;

  AbortCancelAction(AbortResearchDialog dialog, AbortListener screen) {
    this.dialog = dialog;
    this.screen = screen;
  }

  @Override
  public void start() {
    // run the action
    dialog.close();
    screen.perform();
  }
}
