/*
 * Handle listener whose start() opens RankingInfo for the game returned by GameClient.getGame().
 * RankingSelectionPanel attaches it to its info button.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.GameClient;

class CloseAction extends HandleAdapter {

  final RankingSelectionPanel panel;
  
  CloseAction(RankingSelectionPanel panel) {
    super();
    this.panel = panel;
  }

  @Override
  public void start() {
    RankingInfo.show(GameClient.getGame());
  }

}
