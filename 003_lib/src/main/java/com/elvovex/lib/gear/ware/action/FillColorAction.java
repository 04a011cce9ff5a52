/*
 * Holds a balloon's canvas index and a gradient. apply copies the gradient into the balloon's
 * existing fill colour object through copyFrom rather than replacing that object, then passes the
 * balloon to a non-null builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class FillColorAction extends Action {
	
	private final int balloonIndex;
	private Gradient color;
	
	public FillColorAction(Canvas canvas, Balloon balloon, Gradient color) {
		super("FillColor[i18n]: Fill Color");
		this.balloonIndex = canvas.indexOf(balloon);		
		this.color = color;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		balloon.getFillColor().copyFrom(this.color);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
