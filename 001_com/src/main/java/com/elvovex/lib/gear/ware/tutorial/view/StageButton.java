/*
 * Handles a press on one tutorial entry: it reports the chosen sequence type to the screen's
 * progress listener, then closes the option menu.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;

class StageButton extends HandleAdapter {

  StageButton(TutorialSelection owner, SequenceType stage) {
    this.owner = owner;
    this.stage = stage;
  }

  @Override
  public void start() {
    owner.listener.onSelect(stage);
    owner.view.close();
  }

  final SequenceType stage;
  final TutorialSelection owner;

}
