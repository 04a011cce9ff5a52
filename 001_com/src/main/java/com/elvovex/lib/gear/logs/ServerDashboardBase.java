package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The ServerDashboardBase provides callback-enabled functionality to abstract
 *  the UI-representation of the server dashboard in a panel.
 * 
 */
public abstract class ServerDashboardBase extends Painter {
  
  /**
   * The shared view type that environments use to create the server dashboard.
   */
  public static final ViewKey factory = new ServerDashboardBaseFactory();

  protected ServerDashboardBase(ViewCache environment) {
    super(environment);
  }

  /** Loads the given server entry. 
   * 
   * @param serverInfo the server context to load
   * @param linkRoom the link room or null
   */
  public abstract void loadServer(NetworkManagers serverInfo, String linkRoom);
  
}
