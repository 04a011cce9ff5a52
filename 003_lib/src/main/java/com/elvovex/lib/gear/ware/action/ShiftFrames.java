package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;

/**
 * Action to shift frames within a track by a given time offset.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class ShiftFrames extends FrameCommand {

    private ShiftFrames(MovieFrame movie, Placement... cells) {
        super("Drag[i18n]: Drag", movie, cells); 
    }

    /**
     * Create a move on the targeted elements.
     * 
     * @param controller The draw controller.
     * @param cells The cells on which to act on.
     */
    public static ShiftFrames createFor(DrawController controller, Placement... cells) {
        ShiftFrames command = new ShiftFrames(controller.document().getPicture(), cells);
        controller.addCommand(command);
        return command;
    }

    /**
     * Ensure that the move affects the targeted elements. A new move will be applied if not using the same elements.
     * 
     * @param controller The draw controller.
     * @param cells The cells on which to act on.
     */
    public static ShiftFrames getOrCreate(DrawController controller, Placement... cells) {
        // create a new one if drag is on a different group
        if (controller.currentCommand() instanceof ShiftFrames) {
            ShiftFrames command = (ShiftFrames) controller.currentCommand();
            if (command.matches(controller, cells)) {
                return command;
            }
        }

        // create a new one?
        return createFor(controller, cells);
    }
    
    /**
     * Dynamically move the frames by a given offset within the work. This is for quick response to dragging.
     * 
     * @param work The work.
     * @param offset The time offset to move by.
     */
    public void shiftBy(Work work, int offset) {
        // update offset
        this.shift += offset;

        // apply dynamically to work
        applyShift(work, offset);
    }

    private Placement[] applyShift(Work work, int offset) {
        // shift all cells
        MovieFrame movie = work.getPicture();
        Timeline layers = movie.getLayers();
        Placement[] cells = new Placement[ids.length];
        // Moving left walks from first to last and moving right walks backward, so a frame is not
        // moved onto a neighbour that has not moved yet. This relies on the ids being in time
        // order.
        if (offset <= 0) {
            // we're moving left => keeping in order
            for (int i = 0; i < cells.length; i++) {
                cells[i] = movie.getCell(ids[i]);
                layers.findKeyframe(cells[i]).setFrameSpan(cells[i], cells[i].getStart() + offset, cells[i].getLength());
            }
        } else {
            // we're moving right => reverse the order to avoid collision
            for (int i = cells.length - 1; i >= 0; i--) {
                cells[i] = movie.getCell(ids[i]);
                layers.findKeyframe(cells[i]).setFrameSpan(cells[i], cells[i].getStart() + offset, cells[i].getLength());
            }
        }
        return cells;
    }
    
    @Override
    void apply(Work work, ActionBuilder builder) {
        // apply the shift to the targeted elements
        Placement[] cells = applyShift(work, shift);

        // add the modified elements to the builder
        if (builder != null) {
            builder.addAll(cells);
        }
    }

    
    
    // Command

    private int shift = 0;

}
