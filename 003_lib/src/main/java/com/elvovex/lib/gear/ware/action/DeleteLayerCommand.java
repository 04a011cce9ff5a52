/*
 * Removes the layer at a stored index from the work's timeline. The index is captured from the
 * Track at construction and resolved again on apply, and nothing is reported to the builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Deletes a layer (track).
 */
public final class DeleteLayerCommand extends Action {

	private final int layerIndex;
	
	public DeleteLayerCommand(Track track) {
		super("DeleteLayer[i18n]: Delete Layer");
		this.layerIndex = track.getIndex();
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // delete from timeline
        Timeline layers = work.getPicture().getLayers();
        Track track = layers.getKeyframe(layerIndex);
        layers.removeKeyframe(track);
	}
	
}
