/*
 * Abstract broadcast view that owns one shared ViewKey. Callers bind it either to a game through
 * resolve or to a session through send.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

public abstract class BroadcastBase extends ViewHost {

  public static final ViewKey type = new BroadcastType();

  protected BroadcastBase(ViewCache cache) {
    super(cache);
  }

  public abstract void resolve(GameManager game);

  public abstract void send(GameSessionHandle session);
  
}
