package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.music.Music2;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * The action to abort.
 */
class AbortConfirmAction extends HandleAdapter {
  final AbortResearchDialog dialog;
  final GameSession context;
  final AbortListener screen;

  AbortConfirmAction(AbortResearchDialog dialog, GameSession context, AbortListener screen) {
    this.dialog = dialog;
    this.context = context;
    this.screen = screen;
  }

  @Override
  public void start() {
    // set the selected scenario for research or production
    ((ActionHandler) context.getPayload()).setScenario((BuildingType) null);
    ((ActionHandler) context.getPayload()).isBusy();
    // activate abort research
    Music2.getEffect04().play();
    // run the action
    dialog.close();
    // The dialog closes before the listener runs, so the listener sees it already closed.
    screen.perform();
  }
}
