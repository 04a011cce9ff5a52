/*
 * Sets a balloon's four margins and resizes its bounds by the margin change on each side, so the
 * inner area between the margins keeps its position and size.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.geometry.Rect;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class PaddingAction extends Action {

	private final int balloonIndex;
	private final int left, top, right, bottom;
	
	public PaddingAction(Canvas canvas, Balloon balloon, int left, int top, int right, int bottom) {
		super("Padding[i18n]: Padding");
		this.balloonIndex = canvas.indexOf(balloon);		
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		// The deltas must be read before setMargins replaces the old margins. Example: a left
		// margin changed from 4 to 10 gives deltaLeft 6, so x moves 6 left and the width grows by
		// 6 plus deltaRight, leaving the text region where it was.
		final int deltaLeft = this.left - balloon.getMargins().getLeft();
		final int deltaTop = this.top - balloon.getMargins().getTop();
		final int deltaRight = this.right - balloon.getMargins().getRight();
		final int deltaBottom = this.bottom - balloon.getMargins().getBottom();
		balloon.setMargins(Rect.of(this.left, this.top, this.right, this.bottom));
		balloon.setBounds(balloon.getBounds().getX() - deltaLeft, balloon.getBounds().getY() - deltaTop, balloon.getBounds().getWidth() + deltaLeft + deltaRight, balloon.getBounds().getHeight() + deltaTop + deltaBottom);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
