package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.game.ui.JoinGamePanel;

/**
 * Reloads on tier changes; a negative index means nothing is selected and is ignored.
 */
class LevelSelectListener implements JoinGamePanel {

  final RankingSelectionPanel panel;
  
  LevelSelectListener(RankingSelectionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void join() {
    if (panel.subSelect.getSelectedIndex() >= 0) {
      panel.reload();
    }
  }

}
