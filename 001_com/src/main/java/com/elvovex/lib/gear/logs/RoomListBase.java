package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.mvc.PanelView;
import com.elvovex.lib.core.gui.mvc.ViewType;
import com.elvovex.lib.gear.network.manager.NetworkContext;

/** The RoomListBase provides callback-enabled functionality to abstract
 *  the UI-representation of the room list in a panel.
 * 
 */
public abstract class RoomListBase extends PanelView {
  
  /**
   * The shared view type that environments use to create the room list view.
   */
  public static final ViewType factory = new RoomListBaseFactory();

  protected RoomListBase(Environment environment) {
    super(environment);
  }

  /** Loads the rooms listed in this list. 
   * 
   * @param serverInfo the server context to load
   * @param linkRoom the link room or null
   */
  public abstract void loadRooms(NetworkContext serverInfo, String linkRoom);
  
}
