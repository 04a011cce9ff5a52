package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The RoomListBase provides callback-enabled functionality to abstract
 *  the UI-representation of the room list in a panel.
 * 
 */
public abstract class RoomListBase extends ViewHost {
  
  /**
   * The shared view type that environments use to create the room list view.
   */
  public static final ViewKey factory = new RoomListBaseFactory();

  protected RoomListBase(ViewCache environment) {
    super(environment);
  }

  /** Loads the rooms listed in this list. 
   * 
   * @param serverInfo the server context to load
   * @param linkRoom the link room or null
   */
  public abstract void loadRooms(NetworkManagers serverInfo, String linkRoom);
  
}
