package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.core.net.address.Arguments;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.gui.widget.basic.label.Separator;
import com.elvovex.lib.core.gui.widget.basic.label.TextLabel;
import com.elvovex.lib.core.text.ColoredText;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.lobby.room.RoomEntry;
import com.elvovex.lib.gear.lobby.room.status.RoomList;
import com.elvovex.lib.gear.network.manager.ManagerGroup;
import com.elvovex.lib.gear.network.server.model.ServerInfo;
import com.elvovex.lib.gear.remote.api.request.ServerRequest;

class RoomListLoadHandler extends ThreadSafeCallback {

  final ManagerGroup[] rooms;
  final RoomListView owner;
  
  RoomListLoadHandler(RoomListView owner, ManagerGroup[] rooms) {
    this.owner = owner;
    this.rooms = rooms;
  }
  
  /**
   * Adds rows only for entries whose identity matches no known group. Known groups already have
   * rows.
   */
  public void onRoomsLoaded(RoomList roomList) {
    // rooms loaded: remove the loading status
    owner.status.removeAll(); 

    // for all rooms that we loaded
    for (int i = 0; i < roomList.size(); i++) {
      RoomEntry entry = roomList.get(i);
      
      ServerInfo info = roomList.getServerInfo(entry.getId());
      // Entries without server info fall back to a request built from the entry's name and detail.
      if (info == null) {
        // no server info for the room: create a request from the entry
        info = ServerRequest.create(Messages.translate(entry.getName()), entry.getDetail());
      }
      
      // now check if this group we already have seen
      Arguments identity = info.getIdentity();
      // This is a linear scan, so the total cost is entries times groups.
      boolean matchesExisting = false;
      for (int j = 0; j < rooms.length; j++) {
        if (identity.equals(rooms[j].getIdentity())) {
          // we already have it
          matchesExisting = true;
          break;
        }
      }
      
      // add if not found
      if (!matchesExisting) {
        owner.roomList.add(UiFactory.createInset(new ControlPanel((ControlView)owner.create(ControlView.FACTORY), info), 8));
        // Each new row is followed by a separator, as in addRoomRows.
        owner.roomList.add(new Separator(owner.getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
      }
    }
  }

  @Override
  public void onFail(Exception e) {
    // error loading
    owner.status.removeAll();

    // we show warning
    Log.warn("Error loading rooms.", e);
    owner.status.add(UiFactory.newSplit(new TextLabel(owner.getSkin().getTextStyle(),
      ColoredText.create("Error loading the room list.", -40960)), 8));
    owner.status.add(new Separator(owner.getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));        
  }

  @Override
  public void onSucceed(Object result) {
    onRoomsLoaded((RoomList)result);
  }
  
}
