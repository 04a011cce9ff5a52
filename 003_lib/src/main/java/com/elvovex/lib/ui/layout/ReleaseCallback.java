package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;

/**
 * Callback that allows the buffered view to release its buffer on last release. 
 *  
 */
class ReleaseCallback extends AbstractRefCounted {

	final BufferedView owner;
	
	ReleaseCallback(BufferedView owner) {
	    this.owner = owner;
	}
	
	@Override
	public void onLastRelease() {
		// Sets the flag under the owner's lock, then releases outside it, since releaseBuffer
		// takes the lock itself.
		synchronized (owner.lock) {
	        owner.releasable = true;
		}
		owner.releaseBuffer();
	}

}
