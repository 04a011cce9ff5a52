/*
 * Sends a level chosen in the panel's religiousRateSelector to the session's ActionHandler through
 * dropItem, calls isBusy, then notifies the ChangeCallback.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class HarvestChoiceListener implements SelectionListener {

  final PolicyPanel panel;
  final GameSession game;
  final ChangeCallback callback;

  HarvestChoiceListener(PolicyPanel panel, GameSession game, ChangeCallback callback) {
    this.panel = panel;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void onSelect() {
    int newIndex = panel.religiousRateSelector.getSelectedIndex();
    // Skips the send when nothing is selected (index -1), when there is no player or handler, or
    // when the index already equals the player's getOldTaxRate ordinal, so re-selecting the
    // current level sends nothing.
    if (newIndex >= 0 && ((Player) game.getData()) != null && game.getPayload() != null && newIndex != ((Player) game.getData()).getOldTaxRate().ordinal()) {
      ((ActionHandler)game.getPayload()).dropItem(PercentLevel.getValues()[panel.religiousRateSelector.getSelectedIndex()]);
      ((ActionHandler)game.getPayload()).isBusy();
      callback.onChange();
    }
  }

}
