/*
 * On confirm, calls the handler's stop and isBusy, plays the festival input music and refreshes
 * the policy panel; if the session has no handler, confirming does nothing.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.FertilityCallback;

class ShowInfoDialogListener implements FertilityCallback {

  final GameSession game;
  final PolicyPanel panel;

  ShowInfoDialogListener(PolicyPanel panel, GameSession game) {
    this.panel = panel;
    this.game = game;
  }

  @Override
  public void onConfirm() {
    if (game.getPayload() != null) {
      ((ActionHandler)game.getPayload()).stop();
      ((ActionHandler)game.getPayload()).isBusy();
      BrineNoApp.getBootConfig().play(Music2.inputFestivalMusic);
      panel.refresh();
    }
  }

}
