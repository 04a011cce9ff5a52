/*
 * Grid listener for BuildDialog2. On each pick it shows a tutorial step and has the dialog display
 * the estate. It then enables the build button only if the player can afford the estate and, when
 * action points are enabled, has at least its population in getGold.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class SelectionHandler implements ProvinceSelectionListener {

  final GameSession game;
  final BuildDialog2 dialog;

  SelectionHandler(BuildDialog2 dialog, GameSession game) {
    this.dialog = dialog;
    this.game = game;
  }

  @Override
  public void onProvinceSelected(Estate estate) {
    Tutorials.show(TutorialMissions.reservedAction11);
    // The details are updated before the button state, so the rows and enablement always describe
    // the same estate.
    dialog.showOption(estate);

    // enable build button?
    if (estate.canAfford((Player)game.getData()) && (!((World)game.getWorld()).getSettings().isActionPointsEnabled() || estate.getPopulation() <= ((Player)game.getData()).getGold())) {
      dialog.buildButton.receiveEvent(Enablement.ENABLED);
    } else {
      dialog.buildButton.receiveEvent(Enablement.DISABLED);
    }
  }

}
