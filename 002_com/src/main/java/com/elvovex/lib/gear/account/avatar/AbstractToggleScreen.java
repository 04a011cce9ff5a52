/*
 * Base for session pages with an enabled switch that subclasses implement; FACTORY is the shared
 * key whose builder creates a SchedulePanel.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractToggleScreen extends SessionPage {

  
  public static final ViewKey FACTORY = new ToggleScreenType();
  
  
  protected AbstractToggleScreen(ViewCache context, Session session, PageSettings settings) {
    super(context, session, settings);
  }

  
  public abstract void setEnabled(boolean enabled);
  
}
