/*
 * Makes a set of frame elements on one layer take shared properties through the track's
 * copyProperties, then reports those elements to the builder. The layer and elements are stored as
 * indices at construction and resolved again against the given work in apply.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Equalizes frame elements.
 */
public final class EqualCommand extends Action {

	private final int layerIndex;
	private final int[] elementIndices;
	
	public EqualCommand(Track track, Placement... elements) {
		super("Equal[i18n]: Equal");
		this.layerIndex = track.getIndex();
		elementIndices = new int[elements.length];
		for (int i = 0; i < elements.length; i++) {
			// Positions are captured now and apply fetches whichever frames sit at them later, so
			// inserting or removing frames in between changes the targets.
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
        track.copyProperties(elements);
		
        // update
        if (builder != null) {
            builder.addAll(elements);
        }
	}

}
