/*
 * Forwards each level picked in ResearchPage's tree to ResearchPanel.setResearch, which fills the
 * invention details dialog with that type and opens it.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.ui.dialog.LevelSelectListener;

class ResearchListener implements LevelSelectListener {

  final ResearchPanel panel;
  final ResearchPage owner;

  ResearchListener(ResearchPage owner, ResearchPanel panel) {
    this.owner = owner;
    this.panel = panel;
  }

  @Override
  public void onLevelSelected(BuildingType research) {
    panel.setResearch(research);
  }

}
