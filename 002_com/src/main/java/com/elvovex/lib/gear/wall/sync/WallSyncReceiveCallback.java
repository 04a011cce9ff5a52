/*
 * Finishes a load started by WallSyncClientListener.onString by setting the manager's next timed
 * poll. It is one second after a success and five seconds after a failure, replacing the longer
 * timeout set when the string arrived. Progress is ignored.
 */
package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.core.util.time.Clock;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.social.wall.WallMarker;

class WallSyncReceiveCallback extends ThreadSafeCallback {

   final WallSyncClientListener owner;


   WallSyncReceiveCallback(WallSyncClientListener owner) {
      this.owner = owner;
   }


   @Override
   public void onUpdate(float progress) { }
      
   @Override
   public void onSucceed(Object value) {
      WallMarker marker = (WallMarker)value;
      synchronized (owner.client.lock) {
	      // take 1 second rest
         owner.client.nextUpdate = Clock.now() + 1000L;
      }
   }
   
   @Override
   public void onFail(Exception error) {
      synchronized (owner.client.lock) {
         // error: extend rest/waiting interval
         owner.client.nextUpdate = Clock.now() + 5000L;
      }
   }


}
