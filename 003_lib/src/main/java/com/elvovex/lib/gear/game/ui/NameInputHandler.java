/*
 * Action handler for the round's name button; it keeps the view, player, button and session that
 * NameCallback later reads.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSession;

class NameInputHandler implements ActionListener {

  final GameRoundView owner;
  final GameSession player;
  final ActionButton label;
  final Session context;
  
  NameInputHandler(GameRoundView owner, GameSession player, ActionButton label, Session context) {
    this.owner = owner;
    this.player = player;
    this.label = label;
    this.context = context;
  }

  @Override
  public void onAction(String id) {
    // The id argument is ignored, so every action on the button starts the same load through
    // GameUrlLoader.
    GameUrlLoader.loadGame(player, owner.round).setListener(new NameCallback(this));
  }

}
