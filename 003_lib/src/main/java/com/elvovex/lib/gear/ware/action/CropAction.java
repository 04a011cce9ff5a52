/*
 * Keeps a balloon's canvas index and a flag. apply resolves the index on the Work's comic pages,
 * sets the balloon's enabled state from the flag, and passes the balloon to a non-null builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class CropAction extends Action {
	
	private final int balloonIndex;
	private final boolean crop;
	
	public CropAction(Canvas canvas, Balloon balloon, boolean crop) {
		super("Crop[i18n]: Crop");
		this.balloonIndex = canvas.indexOf(balloon);		
		this.crop = crop;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		balloon.setEnabled(crop);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
