/*
 * Confirm handler for the declare-war dialog. After showing the tutorial step, it closes the
 * dialog and passes the dialog's package-visible nation to the listener's setNation. That call is
 * how the chosen war target is reported, instead of through perform.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.rules.service.TutorialMissions;

// action: confirm
class DeclareWarConfirmAction extends HandleAdapter {
  final DeclareWarDialog dialog;
  final DeclareWarListener screen;

  DeclareWarConfirmAction(DeclareWarDialog dialog, DeclareWarListener screen) {
    this.dialog = dialog;
    this.screen = screen;
  }

  @Override
  public void start() {
    // TUTORIAL
    Tutorials.show(TutorialMissions.confirmWarAction);
    // run the action
    dialog.close();
    screen.setNation(dialog.nation);
  }
}
