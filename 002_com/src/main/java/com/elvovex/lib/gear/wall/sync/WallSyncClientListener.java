/*
 * Passes sync-session events on to the WallSyncManager and its wall session. Received strings are
 * transformed and loaded into the session, which pushes the manager's next poll back. Object ids
 * go to the manager's listener when one is set. Markers are published to the session and set on
 * the sync state.
 */
package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.gear.post.panel.WallController;
import com.elvovex.lib.core.util.time.Clock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.gear.wall.cache.WallSession;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.h.c.markup.TextTransform;

class WallSyncClientListener implements ClientEvents {

   final WallController client;


   WallSyncClientListener(WallController client) {
      this.client = client;
   }


   @Override
   public void onString(String data) {
      final String data2 = TextTransform.DEFAULT.transform(data);

      WallSession connection = client.connection;
      if (connection != null) {
         // nextUpdate moves to now plus timeout under the manager lock, so no timed poll starts
         // while this load runs; WallSyncReceiveCallback later replaces it with a shorter wait.
         synchronized (client.lock) {
            // postpone request timeout while waiting
            client.nextUpdate = Clock.now() + client.timeout;
         }
         connection.loadData(new WallSyncReceiveCallback(this), data2);
      }
   }


   @Override
   public void onObject(UserId id) {
      if (client.listener != null) {
         client.listener.onObject(id);
      }
   }


   @Override
   public void onMarker(WallMarker marker) {
      WallSession connection = client.connection;
      if (connection != null) {
         // Publishing stores the marker through the session's service; the state then gets the
         // same marker.
         connection.publish(VoidCallback.NO_OP, marker);
         client.getState().setConnection(marker);
      }
   }


}
