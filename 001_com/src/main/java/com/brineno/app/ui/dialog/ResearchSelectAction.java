/*
 * Wraps the research listener as the research dialog's callback. Each perform shows a tutorial
 * step and then forwards to the listener's perform.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

// action: select
class ResearchSelectAction implements PanelListener {
  final ResearchListener screen;

  ResearchSelectAction(ResearchListener screen) {
    this.screen = screen;
  }

  @Override
  public void perform() {
    // TUTORIAL
    Tutorials.show(TutorialMissions.reservedAction16);
    // run action
    screen.perform();
  }
}
