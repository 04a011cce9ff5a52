package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.MovieFrame;

/**
 * Each press alternates between one step forward and one step back. For example, with step 100 at
 * time 500, presses give 600, 500, 600, and so on.
 */
class PingPongAction implements ActionListener2 {

	// members >

	private long lastTime;
	private boolean forward;

	final TimelinePanel owner;

	// methods >

	PingPongAction(TimelinePanel owner) {
		this.owner = owner;

		// Long.MIN_VALUE cannot equal a wrapped position, so the first press always goes forward.
		this.lastTime = Long.MIN_VALUE;
		this.forward = true;
	}

	@Override
	public void onChange() {
		// move one step forward or back
		MovieFrame timeline = owner.editor.document().getPicture();
		if (timeline != null) {
			// time
			long time = owner.editor.getPosition();
			long stepSize = timeline.getLayers().getScale();

			// check for change?
			if (lastTime != time) {
				// reset ping pong
				forward = true;
			}

			// set the new time
			owner.editor.setPosition(MathUtil.floorMod(time + (forward ? stepSize : -stepSize), MathUtil.max(1, timeline.getLength())));

			// update for ping pong
			lastTime = owner.editor.getPosition();
			// update direction
			forward = !forward;
		}
	}

}
