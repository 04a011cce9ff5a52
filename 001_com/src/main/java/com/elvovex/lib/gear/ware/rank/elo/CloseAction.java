package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.app.context.AppContext;
import com.elvovex.lib.ui.layout.widget.control.basic.ButtonAction;

/**
 * Opens the ranking info; the panel itself stays open.
 */
class CloseAction extends ButtonAction {

  final RankingSelectionPanel panel;
  
  CloseAction(RankingSelectionPanel panel) {
    super();
    this.panel = panel;
  }

  @Override
  public void execute() {
    RankingInfo.show(AppContext.get());
  }

}
