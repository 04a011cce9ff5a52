package com.brineno.app.ai;

import com.brineno.app.world.World;
import com.brineno.app.search.GameScorer;

/**
 * Score adapter for {@linkplain GameScreen}.
 */
class GameScreenAdapter extends GameScorer {

  /**
   * Screen whose current world is scored.
   */
  final GameScreen owner;
  


  /**
   * Creates the adapter for the given screen.
   */
  GameScreenAdapter(GameScreen owner) {
    super();
    this.owner = owner;
  }



  @Override
  protected World game() {
    // Read on every call, so scoring follows the screen's current world rather than a fixed one.
    return (World) owner.getWorld();
  }



}
