/*
 * Renames a layer and copies keyframe state onto it from a second layer through the timeline's
 * copyKeyframeState. Both layers are kept as indices and resolved again when apply runs, so they
 * refer to whatever tracks hold those positions then. The builder is not used.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Modifies the properties of the modification layer (track).
 */
public final class ModifyLayerLinkCommand extends Action {

	private final int layerIndex;
	private final String name;
	private final int sourceIndex;
	
	public ModifyLayerLinkCommand(Track track, String name, Track sourceTrack) {
		super("ModifyLayer[i18n]: Modify Layer");
		this.layerIndex = track.getIndex();
		this.name = name;
		this.sourceIndex = sourceTrack.getIndex();
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // apply...
        Timeline layers = work.getPicture().getLayers();
        Track track = layers.getKeyframe(layerIndex);
        track.setName(name);
        Track sourceTrack = layers.getKeyframe(sourceIndex);
        layers.copyKeyframeState(track, sourceTrack);
	}
	
}
