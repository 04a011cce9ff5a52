/*
 * Splits one frame element of a layer into steps with the track's splitFrameIntoSteps and reports
 * the resulting placements. The element is stored as its index in the track, captured at
 * construction, and looked up again in apply.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Splits a frame elements into steps.
 */
public final class SplitCommand extends Action {

	private final int layerIndex;
	private final int elementIndex;
	
	public SplitCommand(Track track, Placement element) {
		super("Split[i18n]: Split");
		this.layerIndex = track.getIndex();
		this.elementIndex = track.indexOfFrame(element);
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // get objects we work with
        Track track = work.getPicture().getLayers().getKeyframe(layerIndex);
        Placement element = track.getFrame(elementIndex);

        // apply...
        Placement[] mods = track.splitFrameIntoSteps(element);
		
        // update
        if (builder != null) {
            builder.addAll(mods);
        }
	}

}
