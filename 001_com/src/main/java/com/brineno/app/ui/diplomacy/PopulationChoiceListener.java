/*
 * Sends a level chosen in the owner's populationModel to the session's ActionHandler through
 * updateItem, calls isBusy, then notifies the RefreshCallback.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class PopulationChoiceListener implements SelectionListener {

  final MilitaryPopulationPanel owner;
  final GameSession game;
  final RefreshCallback callback;

  PopulationChoiceListener(MilitaryPopulationPanel owner, GameSession game, RefreshCallback callback) {
    this.owner = owner;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void onSelect() {
    int newIndex = owner.populationModel.getSelectedIndex();
    // Skips the send when nothing is selected (index -1), when there is no player or handler, or
    // when the index already equals the player's getLuxuryRate ordinal, so re-selecting the
    // current level sends nothing.
    if (newIndex >= 0 && ((Player) game.getData()) != null && game.getPayload() != null && newIndex != ((Player) game.getData()).getLuxuryRate().ordinal()) {
      ((ActionHandler)game.getPayload()).updateItem(PercentLevel.getValues()[owner.populationModel.getSelectedIndex()]);
      ((ActionHandler)game.getPayload()).isBusy();
      callback.onChange();
    }
  }

}
