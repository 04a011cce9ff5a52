/*
 * Abstract host for the quick game list, registered under FACTORY; QuickGameModelProvider creates
 * a QuickGameModelImpl for it. setFilter picks the session, schedule level, mode and how many rows
 * to show, and setListener receives row selections.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.a.d.values.Level;

public abstract class QuickGameModel extends ViewHost {

  public static final ViewKey FACTORY = new QuickGameModelFactory();
  
  protected QuickGameModel(ViewCache context) {
  	super(context);
  }
  
  public abstract void setListener(GameUpdateListener listener);
  
  public abstract void setFilter(Session game, Level name, GameFilterMode mode, int visibleCount);
  
}
