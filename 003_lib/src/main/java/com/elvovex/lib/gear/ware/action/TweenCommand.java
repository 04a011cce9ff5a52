/*
 * Interpolates between a set of frame elements of one layer through the track's interpolateFrames,
 * then reports those same elements to the builder. Layer and elements are held as indices taken at
 * construction and resolved against the work in apply.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Interpolates frame elements.
 */
public final class TweenCommand extends Action {

	private final int layerIndex;
	private final int[] elementIndices;
	
	public TweenCommand(Track track, Placement... elements) {
		super("Tween[i18n]: Tween");
		this.layerIndex = track.getIndex();
		elementIndices = new int[elements.length];
		for (int i = 0; i < elements.length; i++) {
			// Indices keep the order the elements were passed in, and apply rebuilds the array in
			// that same order before interpolating.
			elementIndices[i] = track.indexOfFrame(elements[i]);
		}
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // get objects we work with
        Track track = work.getPicture().getLayers().getKeyframe(layerIndex);
        Placement[] elements = new Placement[elementIndices.length];
        for (int i = 0; i < elements.length; i++) {
        	elements[i] = track.getFrame(elementIndices[i]);
        }

        // apply...
        track.interpolateFrames(elements);
		
        // update
        if (builder != null) {
            builder.addAll(elements);
        }
	}

}
