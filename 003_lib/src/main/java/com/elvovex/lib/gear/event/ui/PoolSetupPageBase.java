/*
 * Abstract painter for the pool setup page, looked up by its shared key. Subclasses receive the
 * session through resolve.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PoolSetupPageBase extends Painter {

  public static final ViewKey factory = new PoolSetupPageFactory();
  
  protected PoolSetupPageBase(ViewCache cache) {
    super(cache);
  }

  public abstract void resolve(Session game);
  
}
