/*
 * Forwards a research item selected in ResearchPanel's progress bar back to the panel's
 * setResearch, which opens its detail dialog.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.ui.dialog2.ItemListener2;

class ResearchSelectListener implements ItemListener2 {

  final ResearchPanel owner;
  
  ResearchSelectListener(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onSelect(BuildingType research) {
    owner.setResearch(research);
  }

}
