/*
 * Cancel handler for the declare-war dialog. It shows the war-confirmation tutorial step, closes
 * the dialog and calls the listener's perform. No nation is passed back, so the listener learns of
 * cancellation only through perform.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.rules.service.TutorialMissions;

// action: cancel
class DeclareWarCancelAction extends HandleAdapter {
  final DeclareWarDialog dialog;
  final DeclareWarListener screen;

  DeclareWarCancelAction(DeclareWarDialog dialog, DeclareWarListener screen) {
    this.dialog = dialog;
    this.screen = screen;
  }

  @Override
  public void start() {
    // TUTORIAL
    Tutorials.show(TutorialMissions.confirmWarAction);
    // run the action
    dialog.close();
    screen.perform();
  }
}
