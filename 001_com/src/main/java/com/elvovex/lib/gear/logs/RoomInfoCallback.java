/*
 * Task scope whose add loads the room status list from the status URL in ServerLinks and reports
 * it to the given callback. RoomListView pairs it with RoomListLoadHandler in a Repeater.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.render.task.BaseTaskScope;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.lobby.room.status.StatusLoader;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.core.config.app.links.ServerLinks;

class RoomInfoCallback extends BaseTaskScope {

  final NetworkManagers serverInfo;
  final RoomListView owner;
  
  RoomInfoCallback(RoomListView owner, NetworkManagers serverInfo) {
    this.owner = owner;
    this.serverInfo = serverInfo;
  }
  
  @Override
  public void add(Callback callback) {
    StatusLoader.load(callback, ServerLinks.get().getStatusUrl());
  }
  
}
