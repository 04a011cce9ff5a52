/*
 * Stores a boolean and passes it to the work's setSmoothing on apply; refresh is called only when
 * a builder is given.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Mirrors / flips the image.
 */
public final class MirrorCommand extends Action {

	private boolean horizontal;
	
	public MirrorCommand(boolean horizontal) {
		super("Mirror[i18n]: Mirror");
		this.horizontal = horizontal;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
		work.setSmoothing(horizontal);
		
		if (builder != null) {
			refresh();
		}
	}
	
}
