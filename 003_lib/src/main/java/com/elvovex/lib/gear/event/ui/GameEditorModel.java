/*
 * Abstract view host for the game editing model, registered under the FACTORY key;
 * GameEditorModelProvider creates a RoomEditor for it. QuickGameEditor resolves it through FACTORY
 * and wraps it in a WareView.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameEditorModel extends ViewHost {

  public static final ViewKey FACTORY = new GameEditorModelFactory();
  
  protected GameEditorModel(ViewCache context) {
  	super(context);
  }
  
  public abstract void setRefreshListener(RefreshListener3 listener);
  
  public abstract void setAgents(Record[] agents);
  
  public abstract void setMembers(RoomInfo[] members);
  
  /**
   * Can throw FullException, so callers that read the edited game must handle it.
   */
  public abstract QuickGame getGame() throws FullException;
  
  public abstract void setGame(QuickGame game);
  
}
