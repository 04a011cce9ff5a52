package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;

/**
 * Command to move frames.
 * 
 * @see ActionBuilder
 * @see Action
 */
public final class MoveFrames extends FrameCommand {

    private MoveFrames(MovieFrame movie, Placement... cells) {
        super("Drag[i18n]: Drag", movie, cells); 
        this.offsetX = 0;
        this.offsetY = 0;
    }

    /**
     * Create a new command on the target elements.
     * 
     * @param controller The draw controller.
     */
    public static MoveFrames create(DrawController controller) {
        // The controller's current elements are used as the cells, so a new command is always
        // registered.
        return createFor(controller, controller.getElements());
    }
    
    /**
     * Create a movement command on the targeted elements.
     * 
     * @param controller The draw controller.
     * @param cells The cells to act on.
     */
    public static MoveFrames createFor(DrawController controller, Placement... cells) {
        MoveFrames command = new MoveFrames(controller.document().getPicture(), cells);
        controller.addCommand(command);
        return command;
    }

    /**
     * Get or create a command on the target elements.
     * 
     * @param controller The draw controller.
     */
    public static MoveFrames createSelected(DrawController controller) {
        // An ongoing move is continued when the current command holds the same elements.
        return getOrCreate(controller, controller.getElements());
    }
    
    /**
     * Ensure that the move affects the targeted elements. A new move will be applied if not using the same elements.
     * 
     * @param controller The draw controller.
     * @param cells The cells to act on.
     */
    public static MoveFrames getOrCreate(DrawController controller, Placement... cells) {
        // create a new one if drag is on a different group
        if (controller.currentCommand() instanceof MoveFrames) {
            MoveFrames command = (MoveFrames) controller.currentCommand();
            // The command is reused only when the cell indices match in the same order.
            if (command.matches(controller, cells)) {
                return command;
            }
        }

        // create a new one?
        return createFor(controller, cells);
    }

    /**
     * Move the associated cells with the given command. This method sets the new position to the frame(s).
     * 
     * @param work The work.
     * @param dx The delta x position of the move.
     * @param dy The delta y position of the move.
     */
    public void move(Work work, int dx, int dy) {
        // update command
        offsetX += dx;
        // The totals add up every step of the drag. Steps of (2,1) and (3,-1) give (5,0) for
        // replay.
        offsetY += dy;
        
        // apply dynamically to work
        applyMove(work, dx, dy);
    }
    
    private void applyMove(Work work, int dx, int dy) {
        // move the targeted elements by the specified offset
        MovieFrame movie = work.getPicture();
        Timeline layers = movie.getLayers();
        for (int i = 0; i < ids.length; i++) {
            Placement cell = movie.getCell(ids[i]);
            // The move keeps the current target width and height and shifts only the x and y of
            // the top-left corner.
            layers.findKeyframe(cell).setFrameBounds(cell, cell.getX1() + dx, cell.getY1() + dy, cell.getTargetWidth(), cell.getTargetHeight());
        }
    }
    
    @Override
    void apply(Work work, ActionBuilder builder) {
        // apply the offset to the targeted elements
        applyMove(work, offsetX, offsetY);

        // add the modified elements to the builder
        if (builder != null) {
            MovieFrame movie = work.getPicture();
            for (int i = 0; i < ids.length; i++) {
                builder.add(movie.getCell(ids[i]));
            }
        }
    }

    
    
    // Command

    private int offsetX, offsetY;

}
