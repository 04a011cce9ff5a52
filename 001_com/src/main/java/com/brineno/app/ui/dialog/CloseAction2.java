/*
 * Close listener for the build dialog: it shows a tutorial step, then forwards to the build
 * callback's perform.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class CloseAction2 implements PanelListener {
   
  final BuildCallback callback;
  
  CloseAction2(BuildCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void perform() {
    Tutorials.show(TutorialMissions.reservedAction13);
    callback.perform();
  }
  
}
