package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.io.base.BaseCallbackQueue;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.lobby.room.status.StatusLoader;
import com.elvovex.lib.gear.network.NetworkManagers;

/**
 * Each queued callback triggers a load of this context's status URL.
 */
class RoomInfoCallback extends BaseCallbackQueue {

  final NetworkManagers serverInfo;
  final RoomListView owner;
  
  RoomInfoCallback(RoomListView owner, NetworkManagers serverInfo) {
    this.owner = owner;
    this.serverInfo = serverInfo;
  }
  
  @Override
  public void enqueue(Callback callback) {
    StatusLoader.load(callback, serverInfo.getStatusUrl());
  }
  
}
