/*
 * Records a balloon by its index in the canvas and a crop mode; apply finds the balloon at that
 * index in the work's comic pages and passes the mode to setScale.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class CropOperation extends Action {

	private final int handle;
	private final int cropMode;
	
	public CropOperation(Canvas canvas, Balloon balloon, int cropMode) {
		super("Crop[i18n]: Crop");
		// Only the index is kept, so apply acts on whatever layer sits at that index in the work
		// it receives.
		this.handle = canvas.indexOf(balloon);
		this.cropMode = cropMode;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		// get balloon
		Balloon balloon = work.getComicPages().getLayer(handle);
		
		// set crop mode
		balloon.setScale(cropMode);
		
		// add to builder
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}
	
}
