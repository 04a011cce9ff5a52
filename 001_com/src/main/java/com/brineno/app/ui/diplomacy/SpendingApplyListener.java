/*
 * Runs when ResearchPanel's spending bar changes: it hands the bar's value to the session's
 * ActionHandler, fires the done callback, then refreshes the panel.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.gui.container.Callback;

class SpendingApplyListener implements Callback {

  final GameSession game;
  final ResearchDoneCallback callback;
  final ResearchPanel owner;
  
  SpendingApplyListener(ResearchPanel owner, GameSession game, ResearchDoneCallback callback) {
    this.owner = owner;
    this.game = game;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Reads the bar's current value; refresh later sets the bar again from the player's getMorale.
    int speed = owner.spendingSlider.getValue();
    ((ActionHandler)game.getPayload()).setSpeed(speed);
    ((ActionHandler)game.getPayload()).isBusy();
    // Callback before refresh, in the same order as the panel's other listeners, so the panel is
    // redrawn after the callback's work.
    callback.onDone();
    owner.refresh();
  }

}
