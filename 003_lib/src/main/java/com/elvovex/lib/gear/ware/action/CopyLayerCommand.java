/*
 * Duplicates an existing layer of the work's timeline at a new index and renames the copy. It then
 * either copies every frame placement of the source or adds one centered placement, and reports
 * the new layer's placements to the builder. The constructor keeps only track indices, so apply
 * looks the tracks up again in whatever work it is given.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Creates a new layer (track) by copying existing layer (track).
 */
public final class CopyLayerCommand extends Action {

	private final int layerIndex;
	private final String name;
	private final int sourceIndex;
	private final boolean copyElements;
	
	public CopyLayerCommand(int newLayerIndex, String name, Track sourceTrack, boolean copyElements) {
		super("CopyLayer[i18n]: Copy Layer");
		this.layerIndex = newLayerIndex;
		this.name = name;
		// Only the index is kept, so apply uses whichever track sits at that position when it
		// runs.
		this.sourceIndex = sourceTrack.getIndex();
		this.copyElements = copyElements;
	}

	@Override
	void apply(Work work, ActionBuilder builder) {
		// if still an image we set the document to be a movie (animated)
		if (work.getType() == MediaKind.IMAGE) {
			work.setType(MediaKind.MOVIE);
		}
		
        // apply...
        Timeline timeline = work.getPicture().getLayers();
        // sourceTrack is held as a reference, so the copy loop below reads from it wherever the
        // duplicate is inserted.
        Track sourceTrack = timeline.getKeyframe(sourceIndex);
        Track track = timeline.duplicateKeyframe(layerIndex, sourceTrack);
        track.setName(name);
        
        // copy all elements from original track
        if (copyElements) {
            // Each new frame takes the source frame's start, length, position, target size, color,
            // saturation and flags.
            for (int i = 0; i < sourceTrack.getFrameCount(); i++) {
            	Placement placement = sourceTrack.getFrame(i);
                track.addFrame(
                		placement.getStart(),
                		placement.getLength(),
                		placement.getX1(),
                		placement.getY1(),
                		placement.getTargetWidth(),
                		placement.getTargetHeight(),
                		placement.getColor(),
                		placement.getSaturation(),
                		placement.getFlags());                				
            }
        } else {        // add an element image for the track
            // Without copies the new layer gets a single centered frame starting at 0 and lasting
            // the timeline's scale.
            track.addCenteredFrame(0, track.getTimeline().getScale());
        }

        // update
        if (builder != null) {
           // All placements the new track holds after the steps above are reported.
           for (int i = 0; i < track.getFrameCount(); i++) {
              	Placement placement = track.getFrame(i);
            	builder.add(placement);
           }
        }
	}
	
}
