package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.game.ui.JoinGamePanel;

/**
 * Reloads on type changes; a negative index means nothing is selected and is ignored.
 */
class RankSelectListener implements JoinGamePanel {

  final RankingSelectionPanel panel;
  
  RankSelectListener(RankingSelectionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void join() {
    if (panel.typeSelect.getSelectedIndex() >= 0) {
      panel.reload();
    }
  }

}
