/*
 * Handles the reply to the link-room request sent by RoomListView.loadRooms. On success it
 * reconnects every room group, collecting each group's boot info, and lets ServerConnectionCheck
 * decide whether the link room needs its own row. On failure it lists the rooms at once, with the
 * link request as an extra row.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.app.BootInfo;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.network.manager.ManagerGroup;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.remote.api.request.ServerRequest;

class RoomLinkCallback extends ThreadSafeCallback {

  final ManagerGroup[] rooms;
  final NetworkManagers serverInfo;
  final ServerRequest linkRequest;
  final RoomListView owner;
  
  RoomLinkCallback(RoomListView owner, ManagerGroup[] rooms, NetworkManagers serverInfo, ServerRequest linkRequest) {
    this.owner = owner;
    this.rooms = rooms;
    this.serverInfo = serverInfo;
    this.linkRequest = linkRequest;
  }
  
  public void onConnected(BootInfo app) {
    // if api server is the same we can handle as before... if not use different method
    String apiServerName = app.getIdenticator().getName();
    RootLoader loader = RootLoader.create();
    // One holder per room: identities[i] receives the result for rooms[i] through the loader's
    // tracker.
    SettableHolder[] identities = new SettableHolder[rooms.length];
    for (int i = 0; i < rooms.length; i++) {
      identities[i] = new SettableHolder();
      rooms[i].reconnect(loader.createTracker(identities[i]));
    }
    // ServerConnectionCheck reads the holders and compares each name with the name of the server
    // that answered the link request.
    loader.attachDoneCallback(new ServerConnectionCheck(this, identities, apiServerName));
  }

  @Override
  public void onFail(Exception e) {
    // API server is offline entirely
    Log.warn("Cannot connect to API server: we assume there is a separate one.", e);
    owner.addRoomRows(serverInfo, rooms, linkRequest);
  }

  @Override
  public void onSucceed(Object result) {
    onConnected((BootInfo)result);
  }
  
}
