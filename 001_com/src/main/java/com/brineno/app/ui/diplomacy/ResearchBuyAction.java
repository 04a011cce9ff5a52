/*
 * Handler on NationInformationDialog; start loads the dialog's selected nation into its summary
 * view first, so the page opens already showing that nation.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ResearchBuyAction extends HandleAdapter {

  final NationInformationDialog owner;
  ResearchBuyAction(NationInformationDialog owner) {
    this.owner = owner;
  }

  @Override
  public void start() {
    // show the summary page for the selected nation
    owner.summaryView.setNation(owner.selectedNation);
    owner.showPage(owner.summaryView);
  }
}
