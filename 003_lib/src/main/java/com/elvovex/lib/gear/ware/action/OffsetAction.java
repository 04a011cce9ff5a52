/*
 * Moves the picture layers' cells by dx and dy. When a builder is given, it schedules a repaint
 * through refresh instead of adding a balloon.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class OffsetAction extends Action {
	
	private final int dx, dy;
	
	public OffsetAction(int dx, int dy) {
		super("Offset[i18n]: Offset");
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
		work.getPicture().getLayers().moveCells(dx, dy);
		if (builder != null) {
			refresh();
		}
	}

}
