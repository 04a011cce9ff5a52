/*
 * Grid selection listener for the research dialog. For each selected invention, it first shows a
 * tutorial step and then passes the invention to the dialog's setInvention, which rebuilds the
 * detail area.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

// handler: invention
class InventionSelectHandler implements ItemSelectListener {
  final ResearchDialog screen;

  InventionSelectHandler(ResearchDialog screen) {
    this.screen = screen;
  }

  @Override
  public void onItemSelected(BuildingType invention) {
    // TUTORIAL
    Tutorials.show(TutorialMissions.reservedAction14);
    // set the selected invention
    screen.setInvention(invention);
  }
}
