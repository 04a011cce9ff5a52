package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Action to move a balloon in time.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class DragOffset extends Action {

    private DragOffset(Canvas canvas, Balloon balloon) {
        super("Drag[i18n]: Drag");
        this.index = canvas.indexOf(balloon);
        this.offset = 0;
    }

    /**
     * Create a balloon drag offset move within the given work.
     * 
     * @param controller The draw controller.
     * @param balloon The balloon to move.
     * @return The change command.
     */
    public static DragOffset create(DrawController controller, Balloon balloon) {
        // Creating the command registers it with the controller right away, so callers get a
        // command that is already in the history.
        DragOffset command = new DragOffset(controller.document().getComicPages(), balloon);
        controller.addCommand(command);
        return command;
    }

    /**
     * Get a move for the given balloon or create a new one if the balloon is not already being moved.
     * 
     * @param controller The draw controller.
     * @param balloon The balloon to move.
     * @return The offset command.
     */
    public static DragOffset getOrCreate(DrawController controller, Balloon balloon) {
        // create a new one if drag is on a different balloon
        if (controller.currentCommand() instanceof DragOffset) {
            DragOffset command = (DragOffset) controller.currentCommand();
            // The current drag is reused only when it targets the same balloon index; a drag on
            // any other balloon starts a new command.
            if (command.index == controller.document().getComicPages().indexOf(balloon)) {
                return command;
            }
        }

        // create a new one?
        return create(controller, balloon);
    }
    
    /**
     * Dynamically move the balloon by a given offset within the work. This is for quick response to dragging.
     * 
     * @param work The work.
     * @param offset The time offset to move by.
     */
    public void moveBy(Work work, int offset) {
        // update offset
        this.offset += offset;

        // apply dynamically to work
        applyOffset(work, offset);
    }

    /**
     * The balloon is looked up by index on each call, so live dragging and replay both act on the
     * balloon in the given work.
     */
    private Balloon applyOffset(Work work, int offset) {
        // modify balloon
        Balloon balloon = work.getComicPages().getLayer(index);
        balloon.setStartTime(balloon.getStartTime() + offset);
        // When the balloon's end reaches or passes the picture length, for example start 90 and
        // duration 20 with length 100, the duration is reset. Infinite balloons are skipped.
        if (!balloon.isInfinite() && work.getPicture().getLength() <= balloon.getStartTime() + balloon.getDuration()) {
            // fix end point to always stay in time range if moved all the way to the end
            balloon.resetDuration();
        }
        
        // return modified balloon
        return balloon;
    }
    
    /**
     * Replay applies the accumulated offset in one step. Dragging by +3 and then +4 replays as a
     * single +7 on the restored work.
     */
    @Override
    void apply(Work work, ActionBuilder builder) {
        // modify balloon
        Balloon balloon = applyOffset(work, offset);

        // add modified balloon to builder
        if (builder != null) builder.addBalloon(balloon);
    }

    
    
    // Command
    
    private final int index;
    /**
     * This holds the running total of all moveBy deltas since the command was created.
     */
    private int offset;

}
