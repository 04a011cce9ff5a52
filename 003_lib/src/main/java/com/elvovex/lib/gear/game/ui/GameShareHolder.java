/*
 * Delegating view around a GameInviteBase that binds it to a session through send, or to a game
 * through resolve, right after construction. getContext returns that invite view.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Holder for game share (broadcast or invite).
 * 
 * @see BroadcastHolder
 * @see GameInviteHolder
 */
public class GameShareHolder extends DelegatingView {

  public GameShareHolder(GameInviteBase invite, GameSessionHandle session) {
    this(invite);
    invite.send(session);
  }
  
  public GameShareHolder(GameInviteBase invite, GameManager game) {
    this(invite);
    invite.resolve(game);
  }
  
  private GameShareHolder(GameInviteBase invite) {
    super(invite);
  }
  
  /**
   * The cast holds because the only constructor that sets the delegate takes a GameInviteBase.
   */
  public GameInviteBase getTarget() {
    return (GameInviteBase)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    return getTarget();
  }

}
