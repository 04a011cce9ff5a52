/*
 * Moves one balloon by an accumulated offset. drag shifts the live balloon by each step and adds
 * the step to a running total, while apply shifts by the whole total at once. getOrCreate reuses
 * the current command only while it targets the same balloon index, so one gesture on one balloon
 * becomes one command.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

public final class DragAction extends Action {
	
	private final int balloonIndex;
	/**
	 * Running sum of every drag step since creation. For steps (3, 1) then (2, -4) it holds (5,
	 * -3), which apply adds to the balloon's position in one move.
	 */
	private int dragX, dragY;
	
	private DragAction(Canvas canvas, Balloon balloon) {
		super("Drag[i18n]: Drag");
		this.balloonIndex = canvas.indexOf(balloon);
		this.dragX = 0;
		this.dragY = 0;
	}
	
	public static DragAction create(DrawController sink, Balloon balloon) {
		DragAction drag = new DragAction(sink.document().getComicPages(), balloon);
		sink.addCommand(drag);
		return drag;
	}
	
	public static DragAction getOrCreate(DrawController sink, Balloon balloon) {
		if (sink.currentCommand() instanceof DragAction) {
			DragAction drag = (DragAction) sink.currentCommand();
			if (drag.balloonIndex == sink.document().getComicPages().indexOf(balloon)) {
				return drag;
			}
		}
		return create(sink, balloon);
	}
	
	public void drag(Work work, int dx, int dy) {
		this.dragX += dx;
		this.dragY += dy;
		this.moveBalloon(work, dx, dy);
	}
	
	private Balloon moveBalloon(Work work, int dx, int dy) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);
		balloon.setBounds(balloon.getBounds().getX() + dx, balloon.getBounds().getY() + dy, balloon.getBounds().getWidth(), balloon.getBounds().getHeight());
		return balloon;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Balloon balloon = this.moveBalloon(work, this.dragX, this.dragY);
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
