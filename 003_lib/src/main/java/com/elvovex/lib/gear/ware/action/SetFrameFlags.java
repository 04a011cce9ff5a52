package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;

/**
 * Action to set/clear flags on frames.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SetFrameFlags extends FrameCommand {
    
    private SetFrameFlags(MovieFrame movie, int set, int clear, Placement... cells) {
        super("Frame[i18n]: Frame", movie, cells); 
        this.setBits = set;
        this.clearBits = clear;
    }
    
    /**
     * Create a new command on the given cells.
     * 
     * @param controller The draw controller.
     * @param set The bits to set (adds to the bits).
     * @param clear The bits to clear (without regarding whether the bit is set).
     * @param cells The cells to act on.
     * @return The new command.
     */
    public static SetFrameFlags create(DrawController controller, int set, int clear, Placement... cells) {
        SetFrameFlags command = new SetFrameFlags(controller.document().getPicture(), set, clear, cells);
        controller.addCommand(command);
        return command;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        // set/clear the bits of the frames
        MovieFrame movie = work.getPicture();
        Timeline layers = movie.getLayers();
        Placement[] cells = new Placement[ids.length];
        for (int i = 0; i < ids.length; i++) {
            cells[i] = movie.getCell(ids[i]);
            // clear, then set
            int flags = ((cells[i].getFlags() & ~clearBits)) | setBits;
            layers.findKeyframe(cells[i]).setFrameFlags(cells[i], (byte) flags);
        }
        
        // add the modified cells to the builder
        if (builder != null) {
            builder.addAll(cells);
        }
    }
    
    
    
    // Command
    
    private final int setBits;
    private final int clearBits;

}
