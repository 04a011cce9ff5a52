package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Holder for broadcast of game sessions. 
 * <p>
 * Note: The holder is super thin as "all" logic is at the broadcast level.
 */
public class BroadcastHolder extends DelegatingView {

  /**
   * Shared across all holders, so one broadcast throttles every button; MIN_VALUE lets the first
   * broadcast through immediately.
   */
  public static long lastBroadcastTime = Long.MIN_VALUE;
  /**
   * 150000 ms, that is 150 seconds between broadcasts for regular users.
   */
  public static long longDelay = 1000 * 150;
  /**
   * 5000 ms, that is 5 seconds for privileged users.
   */
  public static long shortDelay = 1000 * 5;

  public BroadcastHolder(BroadcastBase broadcast, GameSessionHandle session) {
    this(broadcast);
    // Delegate is set by the private constructor before send stores the session.
    broadcast.send(session);
  }
  
  public BroadcastHolder(BroadcastBase broadcast, GameManager game) {
    this(broadcast);
    broadcast.resolve(game);
  }
  
  private BroadcastHolder(BroadcastBase broadcast) {
    super(broadcast);
  }
  
  public BroadcastBase getBroadcast() {
    // Cast holds because only BroadcastBase instances are passed to the delegate.
    return (BroadcastBase)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    return getBroadcast();
  }

}
