/*
 * Merges several frame elements of one layer into a single placement through the track's
 * mergeFrames. Only that resulting placement is reported to the builder, not the input elements.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Merges multiple cells into one.
 */
public final class MergeCommand extends Action {

	private final int layerIndex;
	private final int[] elementIndices;
	
	public MergeCommand(Track track, Placement... elements) {
		super("Merge[i18n]: Merge");
		this.layerIndex = track.getIndex();
		elementIndices = new int[elements.length];
		for (int i = 0; i < elements.length; i++) {
			// Each element is stored as its index in the track and fetched again in apply, in the
			// order given here.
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
        Placement mod = track.mergeFrames(elements);
		
        // update
        if (builder != null) {
            builder.add(mod);
        }
	}

}
