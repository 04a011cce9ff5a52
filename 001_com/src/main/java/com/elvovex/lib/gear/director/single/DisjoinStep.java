package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.game.ui.GameActionListener;

class DisjoinStep implements GameActionListener {
  
  final GameSession2 owner;
  
  DisjoinStep(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onConfirm() {
    // we are waiting for leave to finish
    this.owner.setState(GameState.DELAY_QUIT);
    
    // leave game play
    owner.channel.sendQueued(new DisjoinCallback(this), owner.dispatcher.newQuit(this.owner.getEntity().getUser()), owner.synchronous);
  }
  
  @Override
  public void onCancel() {
    // nothing to do here
  }
  
}
