/*
 * Sets the work's dimensions to the stored width and height when applied, and calls refresh only
 * when a builder is supplied.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Resizes the image.
 */
public final class ResizeCommand extends Action {

	private final int width;
	private final int height;
	
	public ResizeCommand(int width, int height) {
		super("Resize[i18n]: Resize");
		this.width = width;
		this.height = height;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
		work.setDimensions(width, height);
		if (builder != null) {
			refresh();
		}
	}
	
}
