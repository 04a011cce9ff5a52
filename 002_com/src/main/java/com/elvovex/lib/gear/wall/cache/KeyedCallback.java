/*
 * Chains a second load after the first. The marker given to succeed is passed with the stored key
 * to WallService.loadWithMarker, which reports its result to the wrapped callback. Failures are
 * forwarded unchanged, and progress updates are dropped.
 */
package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.core.data.list.WallKey;

class KeyedCallback extends Callback {

	final WallService wall;
	final Callback callback;
	final WallKey key;

	
	KeyedCallback(WallService wall, Callback callback, WallKey key) {
		this.wall = wall;
		this.callback = callback;
		this.key = key;
	}
	

	@Override
	public void update(float progress) { }

	
	public void accept(WallMarker latest) {
		wall.loadWithMarker(callback, key, latest);
	}
	
	
   @Override
   public void fail(Exception error) {
      callback.fail(error);
   }


   @Override
   public void succeed(Object item) {
      accept((WallMarker)item);
   }


}
