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
    // The ignored flag is stored before the dialog closes, and no listener is told.
    player.setTutorialIgnored(true);
    owner.view.close();
  }

  final Settings player;
  final TutorialSelection owner;

}
