/*
 * Moves a layer to a new position with the timeline's reinsertKeyframe, then reports every frame
 * of that layer to the builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Moves a layer to a different position.
 */
public final class MoveLayerCommand extends Action {

	private final int layerIndex;
	private final int position;
	
	public MoveLayerCommand(Track track, int newPosition) {
		super("MoveLayer[i18n]: Move Layer");
		this.layerIndex = track.getIndex();
		this.position = newPosition;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // move...
        Timeline layers = work.getPicture().getLayers();
        Track track = layers.getKeyframe(layerIndex);
        // The track reference is taken before reinsertion, so the loop below still walks the moved
        // track even if its index changes.
        layers.reinsertKeyframe(position, track);
        
        // update try to select all new frames
        if (builder != null) {
            for (int i = 0; i < track.getFrameCount(); i++) {
            	builder.add(track.getFrame(i));
            }
        }
	}
	
}
