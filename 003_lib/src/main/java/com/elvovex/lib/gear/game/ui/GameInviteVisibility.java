package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Rows container that hides itself when the tracked game or session can no longer be joined.
 */
class GameInviteVisibility extends VerticalBox {

  final GameInviteSender sender;

  GameInviteVisibility(GameInviteSender sender, int weight) {
    super(weight);
    this.sender = sender;
  }

  @Override
  public void update(Clock clock) {
    super.update(clock);
    
    // If both game and target are set, the target check runs last and its visibility wins.
    if (sender.game != null) {
      // Depending on the status boolean, we want to hide the invite.
      setVisibility(sender.game.isPlayable() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
      
      // Go get new update e.g. for status updated (blocked/game full status).
      sender.game.refreshIfStale(false);
    }

    if (sender.target != null) {
      // Depending on the status boolean, we want to hide the invite.
      setVisibility(sender.target.isAvailable() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
      
      // Look if we need to refresh anything...
      sender.target.refreshIfStale(false);
    }
  }

}
