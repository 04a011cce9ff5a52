/*
 * Handler for the Research button. It shows a tutorial step, then stores the dialog's currently
 * selected invention as the action handler's scenario and plays a sound effect. Finally it closes
 * the dialog and calls the listener's perform. The invention is read from the dialog's
 * package-visible field at the moment the button fires.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.music.Music2;
import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * The action from research selection.
 */
class ResearchConfirmAction extends HandleAdapter {
  final ResearchDialog dialog;
  final GameSession context;
  final ResearchListener screen;

  ResearchConfirmAction(ResearchDialog dialog, GameSession context, ResearchListener screen) {
    this.dialog = dialog;
    this.context = context;
    this.screen = screen;
  }

  @Override
  public void start() {
    // TUTORIAL
    Tutorials.show(TutorialMissions.reservedAction15);
    // set the selected scenario for research or production
    ((ActionHandler) context.getPayload()).setScenario(dialog.invention);
    ((ActionHandler) context.getPayload()).isBusy();
    // activate research
    Music2.getEffect03().play();
    // run the action
    dialog.close();
    screen.perform();
  }
}
