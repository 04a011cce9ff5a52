package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;

/**
 * Action to delete frames.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class DeleteFrames extends Action {


    /**
     * Create a new action to delete frames from a picture.
     * 
     * @param movie The picture.
     * @param frame The frames to remove.
     */
    public DeleteFrames(MovieFrame movie, Placement... frame) {
        super("Delete[i18n]: Delete");
        this.ids = new int[frame.length];
        for (int i = 0; i < frame.length; i++) {
            // Frames are stored as cell indices so the matching placements can be found again on a
            // restored work.
            ids[i] = movie.indexOfCell(frame[i]);
        }
    }
        
    @Override
    void apply(Work work, ActionBuilder builder) {
        // remove the frame
        MovieFrame movie = work.getPicture();
        // All placements are resolved before any removal, so removing one frame cannot move the
        // index of the others.
        Placement[] frame = new Placement[ids.length];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = movie.getCell(ids[i]);
        }
        Timeline layers = movie.getLayers();        
        for (int i = 0; i < frame.length; i++) {
            layers.findKeyframe(frame[i]).removeFrame(frame[i]);
        }
    }


    
    // Command
    
    private final int[] ids;

}
