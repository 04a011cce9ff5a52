/*
 * Saves a balloon's canvas index with a flag. When applied, it resolves the index on the Work's
 * comic pages, sets the balloon's shadowed state to the flag, and reports the balloon to a
 * non-null builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class DashedAction extends Action {
	
	private final int balloonIndex;
	private final boolean dashed;
	
	public DashedAction(Canvas canvas, Balloon balloon, boolean dashed) {
		super("Dashed[i18n]: Dashed");
		this.balloonIndex = canvas.indexOf(balloon);		
		this.dashed = dashed;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		balloon.setShadowed(dashed);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
