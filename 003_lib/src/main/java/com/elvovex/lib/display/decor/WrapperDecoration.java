package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * Base class for a Keyboard wrapping another Keyboard and forwarding to it
 * after modifying the result. Takes care of updating the reference count
 * on the wrapped keyboard.
 * 
 *
 */
public abstract class WrapperDecoration extends AbstractDecoration {

	/** The delegate to wrap. */
	private Surface delegate;
	
	/** The start reference depth used for initially adjusting the reference counter. */
	private int startDepth = 0;
	
	protected WrapperDecoration() {
	}

	protected Surface getDelegate() {
		return delegate;
	}

	protected void setDelegate(Surface delegate) {
		// Setting the same delegate again is a no-op, which avoids a release followed by a retain
		// on one object.
		if (delegate != this.delegate) {
			// wind down...
			if (this.delegate != null) {
				// forward release
				for (int i=0; i<startDepth; i++) {
					// The old delegate gets one release for each retain it was given, then the new
					// one gets the same number of retains.
					this.delegate.release();
				}
			}
			
			// set...
			this.delegate = delegate;
			
			// wind up...
			if (this.delegate != null) {
				// forward retain
				for (int i=0; i<startDepth; i++) {
					this.delegate.retain();
				}
			}
		}
	}

	@Override
	public void retain() {
		// The depth counts retains on this wrapper so that a later setDelegate can replay them on
		// a new delegate.
		startDepth++;
		if (delegate != null) {
			// forward retain
			delegate.retain();
		}
	}

	@Override
	public void release() {
		// Each release must match an earlier retain; otherwise the depth goes negative and
		// setDelegate's loops do nothing.
		startDepth--;
		if (delegate != null) {
			// forward release
			delegate.release();
		}
	}
	
}
