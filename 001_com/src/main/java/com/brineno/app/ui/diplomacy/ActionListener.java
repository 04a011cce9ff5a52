package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.RenameNationListener;

/**
 * Rename callback for the nation information dialog that sends the new name for the given player
 * and then redraws that player's entry in the parent dialog.
 */
class ActionListener implements RenameNationListener {

  final GameSession game;
  final NationInformationDialog parent;

  ActionListener(NationInformationDialog parent, GameSession game) {
    this.parent = parent;
    this.game = game;
  }

  @Override
  public void onRename(Player nationPlayer, String name) {
    ((ActionHandler)game.getPayload()).sendMessage(nationPlayer, name);
    ((ActionHandler)game.getPayload()).isBusy();
    // The input music plays only after the rename has been committed; cancelling leaves both the
    // music and the dialog untouched.
    BrineNoApp.getBootConfig().play(Music2.inputMusic);
    parent.updateNation(nationPlayer);
  }

  @Override
  public void perform() {
  }

}
