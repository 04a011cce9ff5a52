/*
 * Renames a layer and replaces its keyframe content with the stored Bitmap through
 * replaceKeyframe, passing the fullSize switch along. The layer is found by the index captured at
 * construction. The constructor stores the bitmap reference without copying it, so changes made to
 * that bitmap before apply are what gets used. The builder is not used.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Modifies the properties of the modification layer (track).
 */
public final class ModifyLayerPropertiesCommand extends Action {

	private final int layerIndex;
	private final String name;
	private final Bitmap settings;
	private final boolean fullSize;
	
	public ModifyLayerPropertiesCommand(Track track, String name, Bitmap settings, boolean fullSize) {
		super("ModifyLayer[i18n]: Modify Layer");
		this.layerIndex = track.getIndex();
		this.name = name;
		this.settings = settings;
		this.fullSize = fullSize;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
        // apply...
        Timeline layers = work.getPicture().getLayers();
        Track track = layers.getKeyframe(layerIndex);
        track.setName(name);
        layers.replaceKeyframe(track, settings, fullSize);
	}
	
}
