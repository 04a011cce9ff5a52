package com.elvovex.lib.film;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Carries a single load for a ProxyPict, passing progress and result to all of the proxy's
 * waiters.
 */
class ProxyPictLoader extends ThreadSafeCallback {
	
  final Atlas frameRef;
	final ProxyPict owner;
	
	ProxyPictLoader(ProxyPict owner, Atlas frameRef) {
		this.owner = owner;
		this.frameRef = frameRef;
	}
	
	@Override
	public void onUpdate(float progress) {
		owner.notifyProgress(progress);
	}
	
	public void onLoaded(Picture2 pict) {
		try {
			// the ProxyPict is done with loading...
			boolean localReady = false;
			synchronized (owner.lock) {
				owner.pict = pict;  // keep for later reuse
				
				// now once set, we make a note if we still have work to do
				if (owner.loadCount != 0) {
	    			localReady = true;
	    			
	    		} else {
	    			if (!owner.keepPict) {
	        			owner.pict = null;  // nobody holds the proxy anymore
	    			}
	    		}
			}
			
			// prepare the pict if parties are still holding the proxy
			if (localReady && pict != null) {
				// Prepared outside the owner lock; a failure here goes to onFail and fails all
				// waiters.
				pict.handle(frameRef);
			}
            owner.notifyLoaded();
		} catch (Exception e) {
			onFail(e);
		}
	}

	@Override
	public void onFail(Exception error) {
		owner.notifyFailed(error);
	}

	@Override
	public void onSucceed(Object result) {
		// The load result must be a Picture2, or the cast fails.
		onLoaded((Picture2) result);
	}
	
}
