/*
 * Stores a balloon's canvas index and a text height; apply passes the height to setCornerSize on
 * the balloon found at that index.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class TextHeightOperation extends Action {

	private final int handle;
	private final int textHeight;
	
	public TextHeightOperation(Canvas canvas, Balloon balloon, int textHeight) {
		super("TextHeight[i18n]: Text Height");
		this.handle = canvas.indexOf(balloon);
		this.textHeight = textHeight;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		// get balloon
		Balloon balloon = work.getComicPages().getLayer(handle);
		
		// set text height
		balloon.setCornerSize(textHeight);
		// Layout runs after the size is set, so it works from the new value.
		ModifyBalloonAction.layoutBalloon(balloon);
		
		// add to builder
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}
	
}
