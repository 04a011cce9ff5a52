package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.layout.widget.control.basic.SelectionListener;

/**
 * Reloads on tier changes; a negative index means nothing is selected and is ignored.
 */
class LevelSelectListener implements SelectionListener {

  final RankingSelectionPanel panel;
  
  LevelSelectListener(RankingSelectionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void selectionChanged() {
    if (panel.subSelect.getSelectedIndex() >= 0) {
      panel.reload();
    }
  }

}
