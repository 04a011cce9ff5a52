/*
 * Renames the layer at a stored index and sets its keyframe flag through the timeline, using the
 * name and enabled value captured at construction. The layer is resolved by index when apply runs,
 * and nothing is reported to the builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Modifies the properties of the modification layer (track).
 */
public final class ModifyLayerFlagCommand extends Action {

	private final int layerIndex;
	private final String name;
	private final boolean enabled;
	
	public ModifyLayerFlagCommand(Track track, String name, boolean enabled) {
		super("ModifyLayer[i18n]: Modify Layer");
		this.layerIndex = track.getIndex();
		this.name = name;
		this.enabled = enabled;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // apply...
        Timeline layers = work.getPicture().getLayers();
        Track track = layers.getKeyframe(layerIndex);
        track.setName(name);
        layers.setKeyframeFlag(track, enabled);
	}
	
}
