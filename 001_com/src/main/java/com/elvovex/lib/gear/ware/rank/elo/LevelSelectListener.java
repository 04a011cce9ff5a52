/*
 * Reloads the panel's ranks when a level is chosen in the second dropdown. A negative selected
 * index is ignored, so reload never reads the level list with it.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class LevelSelectListener implements SelectionListener {

  final RankingSelectionPanel panel;
  
  LevelSelectListener(RankingSelectionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onSelect() {
    if (panel.subSelect.getSelectedIndex() >= 0) {
      panel.reload();
    }
  }

}
