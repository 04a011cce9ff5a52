/*
 * Action listener on NationInformationDialog that ignores the name it receives and draws a new
 * RecentTransfersDialog for the session and the dialog's selected nation; a fresh dialog is built
 * on each call.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.dialog.UiFactory;

class ResearchNameCallback implements com.elvovex.lib.app.ui.dropdown.ActionListener {

  final GameSession game;
  final NationInformationDialog owner;
  
  ResearchNameCallback(NationInformationDialog owner, GameSession game) {
    this.owner = owner;
    this.game = game;
  }

  @Override
  public void onAction(String name) {
    // open the transfers dialog for the selected nation
    UiFactory.getCurrent().draw(new RecentTransfersDialog(game, owner.selectedNation));
  }

}
