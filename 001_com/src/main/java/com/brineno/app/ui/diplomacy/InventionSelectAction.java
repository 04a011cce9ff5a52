/*
 * Handler behind the Select button in ResearchPanel's no-research row: it shows a tutorial step,
 * then loads the session's current player and the panel's research engine into the research
 * chooser, and opens it.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class InventionSelectAction extends HandleAdapter {

  final GameSession game;
  final ResearchPanel owner;
  
  InventionSelectAction(ResearchPanel owner, GameSession game) {
    this.owner = owner;
    this.game = game;
  }
  
  @Override
  public void start() {
    Tutorials.show(TutorialMissions.reservedAction24);
    // The chooser gets its input before showPage draws it, so the dialog opens already set to this
    // player.
    owner.researchChooser.setNationAndPlayer((Player)game.getData(), owner.researchEngine);
    owner.showPage(owner.researchChooser);
  }
}
