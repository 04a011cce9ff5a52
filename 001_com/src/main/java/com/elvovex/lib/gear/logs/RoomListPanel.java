package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The RoomListPanel is a panel that will show a list of rooms.
 * 
 */
public class RoomListPanel extends DelegatingView {
  
  public RoomListPanel() {
    // Creates its view through the global environment's RoomListBase factory.
    this((RoomListBase)DelegatingView.DEFAULT.resolve(RoomListBase.factory));
  }

  public RoomListPanel(RoomListBase editor) {
    super(editor);
  }

  public RoomListBase getRoomList() {
    // Casts the view, so the view passed in must be a RoomListBase.
    return (RoomListBase)super.getContext();
  }

  /** Loads the rooms listed in this list. 
   * 
   * @param context the server context to load
   * @param linkRoom the link room or null
   */
  public void loadRooms(NetworkManagers context, String linkRoom) {
    // A null linkRoom skips the link lookup and lists the rooms straight away.
    getRoomList().loadRooms(context, linkRoom);
  }

  @Override
  public ViewHost getContext() {
    return getRoomList();
  }
  
}
