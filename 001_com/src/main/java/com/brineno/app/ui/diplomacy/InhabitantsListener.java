/*
 * When the governor toggle is released, passes its checked state to the ActionHandler's setActive,
 * calls isBusy and notifies the ChangeCallback; with no handler in the session the release is
 * ignored.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class InhabitantsListener extends ToggleAdapter {

  final PolicyPanel panel;
  final GameSession game;
  final ChangeCallback callback;

  InhabitantsListener(PolicyPanel panel, GameSession game, ChangeCallback callback) {
    this.panel = panel;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void onRelease() {
    if (game.getPayload() != null) {
      ((ActionHandler)game.getPayload()).setActive(panel.governorButton.isChecked());
      ((ActionHandler)game.getPayload()).isBusy();
      callback.onChange();
    }
  }

}
