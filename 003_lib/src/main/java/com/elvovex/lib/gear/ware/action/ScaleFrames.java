package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;

/**
 * Action to change the bounds of frames. Values of Integer.MIN_VALUE keep the current value.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class ScaleFrames extends FrameCommand {

    private ScaleFrames(MovieFrame movie, Placement... cells) {
        super("Scale[i18n]: Scale", movie, cells);
    }

    /**
     * Create a resize command for the target elements.
     * 
     * @param controller The draw controller.
     */
    public static ScaleFrames createAll(DrawController controller) {
        return createFor(controller, controller.getElements());
    }

    /**
     * Create a resize command for a given set of elements.
     * 
     * @param controller The draw controller.
     * @param cells The cells to resize.
     */
    public static ScaleFrames createFor(DrawController controller, Placement... cells) {
        ScaleFrames command = new ScaleFrames(controller.document().getPicture(), cells);
        controller.addCommand(command);
        return command;
    }

    /**
     * Get or create a command for the target elements.
     * 
     * @param controller The draw controller.
     */
    public static ScaleFrames createSelected(DrawController controller) {
        // An ongoing resize is continued while the same selection stays active.
        return getOrCreate(controller, controller.getElements());
    }
    
    /**
     * Ensure that the resize affects the targeted elements. A new command will be applied if not using the same elements.
     * 
     * @param controller The draw controller.
     * @param cells The cells on which to act on.
     */
    public static ScaleFrames getOrCreate(DrawController controller, Placement... cells) {
        // create a new one if drag is on a different group
        if (controller.currentCommand() instanceof ScaleFrames) {
            ScaleFrames command = (ScaleFrames) controller.currentCommand();
            if (command.matches(controller, cells)) {
                return command;
            }
        }

        // create a new one?
        return createFor(controller, cells);
    }

    /**
     * Dynamically change the bounds of the frames. This is for quick response to dragging.
     * 
     * @param work The work.
     * @param x The x position (Integer.MIN_VALUE to keep the current one).
     * @param y The y position (Integer.MIN_VALUE to keep the current one).
     * @param width The width (Integer.MIN_VALUE to keep the current one).
     * @param height The height (Integer.MIN_VALUE to keep the current one).
     */
    public void setBounds(Work work, int x, int y, int width, int height) {
        // update
        this.x = (x != Integer.MIN_VALUE) ? x : this.x;
        // MIN_VALUE leaves the stored value as it was, so each field keeps the last explicit value
        // from any call.
        this.y = (y != Integer.MIN_VALUE) ? y : this.y;
        this.width = (width != Integer.MIN_VALUE) ? width : this.width;
        this.height = (height != Integer.MIN_VALUE) ? height : this.height;
        
        // apply dynamically to work
        applyBounds(work, x, y, width, height);
    }
    
    /**
     * The live update applies only the arguments of this call. Replay applies the merged stored
     * fields, where MIN_VALUE keeps the cell's current bound.
     */
    private Placement[] applyBounds(Work work, int x, int y, int width, int height) {
        // change the bounds for targeted elements
        MovieFrame movie = work.getPicture();
        Timeline layers = movie.getLayers();
        Placement[] cells = new Placement[ids.length];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = movie.getCell(ids[i]);
            // The kept bounds are cast to int, so any fractional position or size is cut off.
            layers.findKeyframe(cells[i]).setFrameBounds(cells[i], 
                    (x != Integer.MIN_VALUE) ? x : (int) cells[i].getX1(),
                    (y != Integer.MIN_VALUE) ? y : (int) cells[i].getY1(),
                    (width != Integer.MIN_VALUE) ? width : (int) cells[i].getTargetWidth(),    
                    (height != Integer.MIN_VALUE) ? height : (int) cells[i].getTargetHeight());    
        }
        return cells;
    }
    
    /**
     * Replay applies the merged fields; any that were never set keep each cell's current value.
     */
    @Override
    void apply(Work work, ActionBuilder builder) {
        // apply the bounds to the targeted elements
        Placement[] cells = applyBounds(work, x, y, width, height);

        // add the modified elements to the builder
        if (builder != null) {
            builder.addAll(cells);
        }
    }
    
    
    
    // Diff

    private int x = Integer.MIN_VALUE, y = Integer.MIN_VALUE, width = Integer.MIN_VALUE, height = Integer.MIN_VALUE;

}
