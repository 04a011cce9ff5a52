/*
 * Wraps one optional delegate and keeps it opened as many times as the wrapper itself is open.
 * open and close adjust openCount and forward to the delegate. setDelegate closes the outgoing
 * delegate openCount times and opens the incoming one just as often, so swapping delegates while
 * open keeps both balanced.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.render.draw.pict.Drawable;

public abstract class DelegatingDrawable extends BaseDrawableWrapper {
	
	//
	// delegating drawable members
	//

	private Drawable delegate;
	
	private int openCount = 0;
	
	//
	// delegating drawable methods
	//
	
	protected Drawable getDelegate() {
		return delegate;
	}
	
	protected void setDelegate(Drawable pDrawable) {
		// update resource connectivity
		if (delegate != null) {
			for (int i = 0; i < openCount; i++) {
				delegate.close();
			}
		}
		
		// update delegate
		delegate = pDrawable;
		
		// update resource connectivity
		if (delegate != null) {
			for (int i = 0; i < openCount; i++) {
				delegate.open();
			}
		}
	}
	
	@Override
	public void open() {
		openCount += 1;
		if (delegate != null) {
			delegate.open();
		}
	}

	@Override
	public void close() {
		openCount -= 1;
		if (delegate != null) {
			delegate.close();
		}
	}
	
}
