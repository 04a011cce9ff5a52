/*
 * Handler on the button in ResearchPanel's current-research row: it loads the session's current
 * player into the panel's abort-research dialog, then opens that dialog.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ResearchCurrentAction extends HandleAdapter {

  final GameSession game;
  final ResearchPanel owner;
  
  ResearchCurrentAction(ResearchPanel owner, GameSession game) {
    this.owner = owner;
    this.game = game;
  }
  
  @Override
  public void start() {
    // The session data is cast to Player, as in ResearchPanel.refresh.
    owner.cancelPanel.setNation((Player)game.getData());
    owner.showPage(owner.cancelPanel);
  }
}
