/*
 * Touch handler that plays its stored resource through GameClient's cache on every click. Update
 * and cancel events do nothing.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.engine.display.touch.handler.TouchHandler;
import com.elvovex.lib.boot.handle.Handle;

class BootTouchHandler extends TouchHandler {
	
	final Handle resource;
	
	/**
	 * parent goes to TouchHandler. GameClient.createLoader passes null for it.
	 */
	BootTouchHandler(com.elvovex.lib.boot.audio.Handle parent, Handle resource) {
		super(parent);
		this.resource = resource;
	}

	@Override
	protected void onClick(float innerX, float innerY) {
		GameClient.getCache().play(resource);
	}
	
	@Override
	protected void onUpdate(float timeDelta) {
		// not being used
	}

	@Override
	protected void onCancel() {
		// not being used
	}
	
}
