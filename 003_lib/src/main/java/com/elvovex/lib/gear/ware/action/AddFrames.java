package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;

/**
 * Action to add one or more frames to a track.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class AddFrames extends Action {
    
    /**
     * Create a new action. If frames are provided then they will be copied and added to the track,
     * otherwise a new frame is added.
     * 
     * @param track The track to add to.
     * @param start The start time (used as an offset for multiple added frames).
     * @param frames The frames to copy or null.
     */
    public AddFrames(Track track, int start, Placement... frames) {
        super("AddFrame[i18n]: Add Frame");
        // The track and frames are stored as indices so the action can be replayed on a restored
        // work.
        this.trackIndex = track.getIndex();
        this.start = start;
        // convert elements into indices (which is more robust) 
        if (frames != null) {
            this.frameIndices = new int[frames.length];
            for (int i = 0; i < frames.length; i++) {
                frameIndices[i] = track.indexOfFrame(frames[i]);
            }
        } else {
            // A null array means one new centered frame is added in handle, instead of copying
            // frames.
            this.frameIndices = null;
        }
    }
 
    @Override
    void apply(Work work, ActionBuilder builder) {
        // add the new frame at the correct position
        Timeline layers = work.getPicture().getLayers();
        int scale = layers.getScale();
        Track track = layers.getKeyframe(trackIndex);

        if (frameIndices != null) {
            // retrieve frames
            Placement[] frames = new Placement[this.frameIndices.length];
            for (int i = 0; i < frameIndices.length; i++) {
                frames[i] = track.getFrame(frameIndices[i]);
            }

            // check if the new position is allowed
            int offset = 0;
            boolean add = false;
            for (int i = 0; i < frames.length; i++) {
                // determine frame span
                Placement frame0 = frames[0];
                Placement frame = frames[i];
                // Later frames keep their spacing from the first frame. If the first frame starts
                // at 10 and another at 25, with start 40, the copy goes to 55.
                int start = (i <= 0) ? this.start : this.start + (frame.getStart() - frame0.getStart());
                int length = frame.getLength();

                // shorten while overlapping
                while (length > 0 && track.overlapsRange(start, length)) {
                    length -= scale;
                }
                
                if (length > 0) {
                    // add a *copy* of the frame
                    Placement frame1 = track.copyFrameAt(frame, start, length);
                    if (builder != null) {
                        builder.add(frame1);
                        if (!add) {
                            // register the time of the added frame
                            builder.addTime(this.start + layers.getScale() / 2);
                            add = true;
                        }
                    }
                }
            }
        } else {
            // add new frame
            Placement frame = track.addCenteredFrame(start, scale);
            if (builder != null) {
                builder.add(frame);
                // register the time of the added frame
                builder.addTime(start + layers.getScale() / 2);
            }
        }
    }
    
 
    
    // Command

    private final int trackIndex;
    private final int start;
    private final int[] frameIndices;

}
