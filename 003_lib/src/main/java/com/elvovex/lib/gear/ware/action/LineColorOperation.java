/*
 * Stores a balloon's canvas index and a gradient; apply copies that gradient into the border color
 * of the balloon found at that index in the work's comic pages.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class LineColorOperation extends Action {

	private final int handle;
	private Gradient color;
	
	public LineColorOperation(Canvas canvas, Balloon balloon, Gradient color) {
		super("LineColor[i18n]: Line Color");
		this.handle = canvas.indexOf(balloon);
		this.color = color;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		// get balloon
		Balloon balloon = work.getComicPages().getLayer(handle);
		
		// update line color
		balloon.getBorderColor().copyFrom(color);
		
		// add to builder
		if (builder != null) {
			// With a null builder the color still changes; only the report of the balloon is
			// skipped.
			builder.addBalloon(balloon);
		}
	}
	
}
