/*
 * Enables or disables a layer by calling setEnabled on the track found at the stored index in the
 * work's timeline when apply runs. The builder is not used, so no placements are reported.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Enables or disables a layer (track).
 */
public final class LayerVisibilityCommand extends Action {

	private final int layerIndex;
	private final boolean visible;
	
	public LayerVisibilityCommand(Track track, boolean visible) {
		super("Layer[i18n]: Layer");
		this.layerIndex = track.getIndex();
		this.visible = visible;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // get the corresponding track
        Timeline layers = work.getPicture().getLayers();
        Track track = layers.getKeyframe(layerIndex);
        track.setEnabled(visible);
	}
	
}
