/*
 * Moves the editor's position back by one layer step and wraps it within the timeline length; it
 * does nothing when the document has no picture.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.MovieFrame;

class PreviousStepAction implements ActionListener2 {

	final TimelinePanel owner;

	PreviousStepAction(TimelinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onChange() {
		// move to the previous step
		MovieFrame timeline = owner.editor.document().getPicture();
		if (timeline != null) {
			// time
			long time = owner.editor.getPosition();
			// Example: time 100, step 200 and length 1000 give floorMod(-100, 1000) = 900, so
			// stepping before the start wraps to near the end.
			long stepSize = timeline.getLayers().getScale();

			// set the new time
			owner.editor.setPosition(MathUtil.floorMod(time - stepSize, MathUtil.max(1, timeline.getLength())));
		}
	}

}
