package com.brineno.app.ui.dialog;

import com.elvovex.lib.layout.widget.event.handler.ButtonAction;

// action: cancel
class AbortCancelAction extends ButtonAction {
  final AbortResearchDialog dialog;
  final AbortListener screen;

  AbortCancelAction(AbortResearchDialog dialog, AbortListener screen) {
    this.dialog = dialog;
    this.screen = screen;
  }

  @Override
  public void execute() {
    // run the action
    dialog.close();
    // Cancel changes nothing in the game; it only closes and notifies the listener.
    screen.run();
  }
}
