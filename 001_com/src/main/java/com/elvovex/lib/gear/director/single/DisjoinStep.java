package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.game.setup2.GearTaskListener;
import com.elvovex.lib.gear.game.ui.DisjoinCallback;

class DisjoinStep implements GearTaskListener {
  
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
    owner.channel.send(new DisjoinCallback(this), owner.setup.leave(this.owner.getEntity().getId()), owner.synchronous);
  }
  
  @Override
  public void onCancel() {
    // nothing to do here
  }
  
}
