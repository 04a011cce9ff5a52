/*
 * Runs once the room groups have reconnected and decides how RoomListView lists its rooms. If any
 * group reports the same server name as the one that answered the link request, the link room is
 * left out. Otherwise, or if reconnecting failed, the link request is shown as its own row.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.app.BootInfo;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.loader.SettableHolder;

class ServerConnectionCheck extends ThreadSafeVoidCallback {

  final SettableHolder[] results;
  final String apiName;
  final RoomLinkCallback parent;
  
  ServerConnectionCheck(RoomLinkCallback parent, SettableHolder[] results, String apiName) {
    this.parent = parent;
    this.results = results;
    this.apiName = apiName;
  }
  
  @Override
  public void onSucceed() {
    boolean done = false;
    for (int i = 0; i < results.length; i++) {
      String nextName = ((BootInfo)results[i].value).getIdenticator().getName();
      // Example: with apiName "a" and group names "b" then "a", the loop stops at index 1 and the
      // link row is omitted.
      if (ArrayUtil.equalsNullSafe(apiName, nextName)) {
        done = true;
        break;
      }
    }
    if (done) {
      // rota server is API server
      parent.owner.addRoomRows(parent.serverInfo, parent.rooms, null);
    } else {
      // specific linked API server
      parent.owner.addRoomRows(parent.serverInfo, parent.rooms, parent.linkRequest);
    }
  }

  @Override
  public void onFail(Exception e) {
    // ROTA API servers are offline entirely
    Log.warn("Cannot connect to ROTA-servers: we assume there is a separate one for the API.", e);
    parent.owner.addRoomRows(parent.serverInfo, parent.rooms, parent.linkRequest);
  }

}
