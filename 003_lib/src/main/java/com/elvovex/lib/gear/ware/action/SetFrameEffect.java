package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.HighlightColor;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;

/**
 * Action to set an effect on a frame.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SetFrameEffect extends FrameCommand {
    
    /**
     * Create a new command on the given target.
     * 
     * @param movie The picture containing the cell.
     * @param cell The cell to set the effect on.
     * @param effect The effect to apply (or null to remove an effect).
     */
    public SetFrameEffect(MovieFrame movie, Placement cell, HighlightColor effect) {
        super("Frame[i18n]: Frame", movie, new Placement[] { cell });
        // A null effect removes the highlight in handle instead of setting one.
        this.effect = effect;
    }
    
    @Override
    void apply(Work work, ActionBuilder builder) {
        // change the frame
        MovieFrame movie = work.getPicture();
        Timeline layers = movie.getLayers();
        // This command always acts on exactly one cell, the one given to the constructor.
        Placement cell = movie.getCell(ids[0]);
        Track track = layers.findKeyframe(cell);
        if (effect != null) {
            track.setHighlight(cell, effect);
        } else {
            track.removeHighlight(cell);
        }
        
        // add the modified cells to the builder
        if (builder != null) {
            builder.add(cell);
        }
    }
    
    
    
    // Command
    
    private HighlightColor effect;

}
