/*
 * Stores a balloon by its canvas index together with a flag. apply looks the balloon up again in
 * the given Work, writes the flag into its transparent setting, and hands it to the builder when
 * one is given.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class BoldAction extends Action {
	
	private final int balloonIndex;
	private final boolean bold;
	
	public BoldAction(Canvas canvas, Balloon balloon, boolean bold) {
		super("Bold[i18n]: Bold");
		this.balloonIndex = canvas.indexOf(balloon);		
		this.bold = bold;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		balloon.setTransparent(bold);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
