/*
 * Abstract host for the events panel. It carries the shared key used to look up its
 * implementation, and subclasses receive the session through resolve.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EventsPanelBase extends ViewHost {

  public static final ViewKey factory = new EventsPanelFactory();
  
  protected EventsPanelBase(ViewCache cache) {
    super(cache);
  }
  
  public abstract void resolve(Session game);

}
