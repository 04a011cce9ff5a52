/*
 * Refresh button action. It maps the current dropdown indexes to a UserType and a Level the same
 * way reload does, then starts a download for them. No callback is passed, so the result area and
 * controls are left as they are.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RefreshAction extends HandleAdapter {

  final RankingSelectionPanel panel;
  
  RefreshAction(RankingSelectionPanel panel) {
    super();
    this.panel = panel;
  }

  @Override
  public void start() {
    // the values to load
    UserType userType = (UserType)RankingSelectionPanel.COLUMNS[panel.typeSelect.getSelectedIndex()].getFirst();
    Level tier = panel.rankingList.getRank().getLevel(panel.subSelect.getSelectedIndex());
    
    // download ranks      
    RankDownloader.downloadRanks(panel.selectedRanking, tier, userType);
  }

}
