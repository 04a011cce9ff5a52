package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.main.Settings;

class IgnoreButton extends HandleAdapter {

  IgnoreButton(TutorialSelection owner, Settings player) {
    this.owner = owner;
    this.player = player;
  }

  @Override
  public void start() {
    // All tutorials are marked done (and stored) before the dialog closes, and no listener is told.
    player.setAllTutorialsDone(true);
    owner.view.close();
  }

  final Settings player;
  final TutorialSelection owner;

}
