/*
 * Search callback handed to the engine for a settings panel; reportScore ignores every score it
 * receives.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.gear.chess.game.search.SearchCallback;

class AIListener extends SearchCallback {

  final ChessSettingsPanel owner;
  
  AIListener(ChessSettingsPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void reportScore(int score) {
  }
  
}
