package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;

/**
 * Action to reset a scaled frame to its original size.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class ResetFrames extends FrameCommand {
    
    private ResetFrames(MovieFrame movie, Placement... cells) {
        super("Frame[i18n]: Frame", movie, cells); 
    }
    
    /**
     * Create a new command on the target elements.
     * 
     * @param controller The draw controller.
     */
    public static ResetFrames create(DrawController controller) {
        // This uses the controller's current elements and always creates a new command.
        return createFor(controller, controller.getElements());
    }
    
    /**
     * Create a new command.
     * 
     * @param controller The draw controller.
     * @param cells The cells to reset.
     */
    public static ResetFrames createFor(DrawController controller, Placement... cells) {
        ResetFrames command = new ResetFrames(controller.document().getPicture(), cells);
        controller.addCommand(command);
        return command;
    }
    
    @Override
    void apply(Work work, ActionBuilder builder) {
        // change the bounds for targeted elements
        MovieFrame movie = work.getPicture();
        Timeline layers = movie.getLayers();
        Placement[] cells = new Placement[ids.length];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = movie.getCell(ids[i]);
            // Only frames whose target size differs from their natural size are reset. Position is
            // kept and all cells are still reported to the builder.
            if ((cells[i].getTargetWidth() != cells[i].getWidth()) || (cells[i].getTargetHeight() != cells[i].getHeight())) {
                // reset to initial
                layers.findKeyframe(cells[i]).setFrameBounds(cells[i], cells[i].getX1(), cells[i].getY1(), cells[i].getWidth(), cells[i].getHeight());    
            }
        }
        
        // add the modified elements to the builder
        if (builder != null) {
            builder.addAll(cells);
        }
    }
    
}
