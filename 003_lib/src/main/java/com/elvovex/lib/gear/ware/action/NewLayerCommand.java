/*
 * Inserts a new layer built from the stored bitmap at the given index and names it. It gives the
 * layer one placement that starts at time 0, lasts the timeline scale and sits at the offset
 * addKeyframe returns. A still image is switched to the movie kind first, and the new placement
 * goes to the builder.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Creates a new layer (track).
 */
public final class NewLayerCommand extends Action {

	private final int layerIndex;
	private final String name;
	private final Bitmap settings;
	private final boolean fullSize;
	
	public NewLayerCommand(int newLayerIndex, String name, Bitmap settings, boolean fullSize) {
		super("NewLayer[i18n]: New Layer");
		this.layerIndex = newLayerIndex;
		this.name = name;
		this.settings = settings;
		this.fullSize = fullSize;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
		// if still an image we set the document to be a movie (animated)
		if (work.getType() == MediaKind.IMAGE) {
			work.setType(MediaKind.MOVIE);
		}
		
        // apply...
        Pair pair = work.getPicture().getLayers().addKeyframe(layerIndex, settings, fullSize);
        // addKeyframe yields a Pair whose first item is used as the Track and second as a Point2
        // offset; both casts depend on that layout.
        Track track = (Track) pair.getFirst();
        track.setName(name);
        
        // add an element image for the track
        Point2 offset = (Point2) pair.getSecond();
        Placement placement = track.addFrame(0, track.getTimeline().getScale(), offset.getX(), offset.getY());

        // update
        if (builder != null) {
       		builder.add(placement);
        }
	}
	
}
