/*
 * Removes the balloon layer at the canvas index captured when the action was built. The builder is
 * not told of the removal.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class DeleteBalloonAction extends Action {

	private final int balloonIndex;
	
	public DeleteBalloonAction(Canvas canvas, Balloon balloon) {
		super("DeleteBalloon[i18n]: Delete Balloon");
		this.balloonIndex = canvas.indexOf(balloon);
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		canvas.removeLayer(this.balloonIndex);
	}

}
