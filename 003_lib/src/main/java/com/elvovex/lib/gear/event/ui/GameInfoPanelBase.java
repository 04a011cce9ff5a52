package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract host for the game info panel, looked up by its shared key. Implementations show a
 * record through setGame, return an edited copy through getGame and report changes to a
 * ChangeCallback.
 */
public abstract class GameInfoPanelBase extends ViewHost {

  public static final ViewKey factory = new GameInfoPanelFactory();
  
  protected GameInfoPanelBase(ViewCache cache) {
    super(cache);
  }

  public abstract void setListener(ChangeCallback listener);
  
  public abstract Record getGame() throws FullException;
  
  public abstract void setGame(Record game);

}
