/*
 * Sets the picture's repeat count. For Integer.MAX_VALUE it also zeroes the right margin; other
 * counts leave that margin as it was.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class SetLoopsAction extends Action {
	
	private final int loops;
	
	public SetLoopsAction(int loops) {
		super("Loops[i18n]: Loops");
		this.loops = loops;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.getPicture().setRepeatCount(loops);
		if (loops == Integer.MAX_VALUE) {
			work.getPicture().setRightMargin(0);
		}
	}

}
