/*
 * Holds a balloon's canvas index and an int. apply looks the balloon up in the given Work, sets
 * its line width to that value, and hands the balloon to the builder when one is given.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class TextHeightAction extends Action {
	
	private final int balloonIndex;
	private final int textHeight;
	
	public TextHeightAction(Canvas canvas, Balloon balloon, int textHeight) {
		super("TextHeight[i18n]: Text Height");
		this.balloonIndex = canvas.indexOf(balloon);		
		this.textHeight = textHeight;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		balloon.setLineWidth(textHeight);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
