/*
 * On confirm, calls the handler's start and isBusy, plays the festival input music and refreshes
 * the policy panel; if the session has no handler, confirming does nothing at all.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.DistributeMoneyCallback;

class ShowGameDialogListener implements DistributeMoneyCallback {

  final GameSession game;
  final PolicyPanel panel;

  ShowGameDialogListener(PolicyPanel panel, GameSession game) {
    this.panel = panel;
    this.game = game;
  }

  @Override
  public void onConfirm() {
    if (game.getPayload() != null) {
      ((ActionHandler)game.getPayload()).start();
      ((ActionHandler)game.getPayload()).isBusy();
      BrineNoApp.getBootConfig().play(Music2.inputFestivalMusic);
      panel.refresh();
    }
  }

}
