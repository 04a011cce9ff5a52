/*
 * Sends a level chosen in the owner's militaryModel to the session's ActionHandler through
 * removeItem, calls isBusy, then notifies the RefreshCallback.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class MilitaryChoiceListener implements SelectionListener {

  final MilitaryPopulationPanel owner;
  final GameSession game;
  final RefreshCallback callback;

  MilitaryChoiceListener(MilitaryPopulationPanel owner, GameSession game, RefreshCallback callback) {
    this.owner = owner;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void onSelect() {
    int newIndex = owner.militaryModel.getSelectedIndex();
    // Skips the send when nothing is selected (index -1), when there is no player or handler, or
    // when the index already equals the player's getOldScienceRate ordinal, so re-selecting the
    // current level sends nothing.
    if (newIndex >= 0 && ((Player) game.getData()) != null && game.getPayload() != null && newIndex != ((Player) game.getData()).getOldScienceRate().ordinal()) {
      ((ActionHandler)game.getPayload()).removeItem(PercentLevel.getValues()[owner.militaryModel.getSelectedIndex()]);
      ((ActionHandler)game.getPayload()).isBusy();
      callback.onChange();
    }
  }

}
