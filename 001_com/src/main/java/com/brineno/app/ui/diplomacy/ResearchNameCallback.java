package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.input.handler.TextListener;

/**
 * On text input, opens the transfers dialog for the owner's selected nation and ignores the
 * entered text.
 */
class ResearchNameCallback implements TextListener {

  final GameSession game;
  final NationInformationDialog owner;
  
  ResearchNameCallback(NationInformationDialog owner, GameSession game) {
    this.owner = owner;
    this.game = game;
  }

  @Override
  public void onText(String name) {
    // open the transfers dialog for the selected nation
    UiFactory.getCurrent().draw(new RecentTransfersDialog(game, owner.selectedNation));
  }

}
