/*
 * Reloads the panel when an entry of the first (user type) dropdown is chosen. Negative indexes
 * are skipped, because they cannot be used to index COLUMNS.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class RankSelectListener implements SelectionListener {

  final RankingSelectionPanel panel;
  
  RankSelectListener(RankingSelectionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onSelect() {
    if (panel.typeSelect.getSelectedIndex() >= 0) {
      panel.reload();
    }
  }

}
