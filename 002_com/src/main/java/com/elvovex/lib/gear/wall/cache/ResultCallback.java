/*
 * Turns a WallResult answer into a WallMarker. succeed casts the item, and onResult passes on its
 * marker, or null when the result itself is null. Failures are forwarded to the wrapped callback
 * and progress is dropped.
 */
package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.gear.social.wall.WallResult;

class ResultCallback extends Callback {

	final WallService wall;
	final Callback callback;
	

	ResultCallback(WallService wall, Callback callback) {
		this.wall = wall;
		this.callback = callback;
	}
	

	@Override
	public void update(float progress) {
	}
	
		
	public void onResult(WallResult result) {
		// get marker from result
		WallMarker marker;
		if (result != null) {
			marker = result.getMarker();
		} else {
			// same as none
			marker = null;
		}
		
		// A null result is reported as a success with a null marker, not as a failure.
		callback.succeed(marker);
	}
	
	
	@Override
	public void fail(Exception error) {
		callback.fail(error);
	}


   @Override
   public void succeed(Object item) {
      onResult((WallResult) item);
   }


}
