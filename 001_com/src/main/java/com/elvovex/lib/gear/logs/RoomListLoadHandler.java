/*
 * Receives the room status list fetched for RoomListView and adds rows for rooms the view does not
 * already show. The rooms array holds the groups the view already listed, and each loaded entry
 * whose identity matches one of them is skipped. On failure it replaces the status area with an
 * error message and logs a warning.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.h.c.markup.StringMarkup;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.lobby.room.RoomEntry;
import com.elvovex.lib.gear.lobby.room.status.RoomList;
import com.elvovex.lib.gear.network.manager.ManagerGroup;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gear.remote.api.request.ServerRequest;

class RoomListLoadHandler extends ThreadSafeCallback {

  final ManagerGroup[] rooms;
  final RoomListView owner;
  
  RoomListLoadHandler(RoomListView owner, ManagerGroup[] rooms) {
    this.owner = owner;
    this.rooms = rooms;
  }
  
  /**
   * Only the status area is cleared here; existing room rows stay, and new rows are appended after
   * them.
   */
  public void onRoomsLoaded(RoomList roomList) {
    // rooms loaded: remove the loading status
    owner.status.removeAllChildren(); 

    // for all rooms that we loaded
    for (int i = 0; i < roomList.size(); i++) {
      RoomEntry entry = roomList.get(i);
      
      ServerInfo info = roomList.getServerInfo(entry.getId());
      // An entry without server info still gets a row, built as a request from its translated name
      // and its detail.
      if (info == null) {
        // no server info for the room: create a request from the entry
        info = ServerRequest.create(Messages.translate(entry.getName()), entry.getDetail());
      }
      
      // now check if this group we already have seen
      HostPortList identity = info.getIdentity();
      boolean matchesExisting = false;
      for (int j = 0; j < rooms.length; j++) {
        // Linear scan: with 3 known groups an entry is compared at most 3 times, and the scan
        // stops at the first equal identity.
        if (identity.equals(rooms[j].getIdentity())) {
          // we already have it
          matchesExisting = true;
          break;
        }
      }
      
      // add if not found
      if (!matchesExisting) {
        owner.roomList.addChild(UiFactory.newSplitWith(new ControlPanel((ControlView)owner.resolve(ControlView.FACTORY), info), 8));
        // Each new row is followed by a horizontal separator, the same layout addRoomRows uses.
        owner.roomList.addChild(new Slider3(owner.getContext().getCamera(), Orientation.HORIZONTAL));
      }
    }
  }

  @Override
  public void onFail(Exception e) {
    // error loading
    owner.status.removeAllChildren();

    // we show warning
    Log.warn("Error loading rooms.", e);
    // -40960 is the same color value ServerVersionCallback uses for its warning text.
    owner.status.addChild(UiFactory.newSplitWith(new TextValue(owner.getContext().getTicker(),
      StringMarkup.styledColored("Error loading the room list.", -40960)), 8));
    owner.status.addChild(new Slider3(owner.getContext().getCamera(), Orientation.HORIZONTAL));        
  }

  @Override
  public void onSucceed(Object result) {
    onRoomsLoaded((RoomList)result);
  }
  
}
