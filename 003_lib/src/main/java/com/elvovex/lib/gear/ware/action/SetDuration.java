package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Action to set the time range for a {@code Balloon}.
 * <p>
 * Note that this modifies the balloon's properties.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SetDuration extends Action {

    private SetDuration(Canvas canvas, Balloon balloon) {
        super("Duration[i18n]: Duration");
        this.index = canvas.indexOf(balloon);
        // MIN_VALUE means keep the current value, so a new command replays as a no-op until
        // setRange is called.
        this.start = Integer.MIN_VALUE;
        this.duration = Integer.MIN_VALUE;
    }

    /**
     * Create a duration range change within the given balloon.
     * 
     * @param controller The draw controller.
     * @param balloon The balloon.
     * @return The new command.
     */
    public static SetDuration create(DrawController controller, Balloon balloon) {
        SetDuration command = new SetDuration(controller.document().getComicPages(), balloon);
        controller.addCommand(command);
        return command;
    }

    /**
     * Get a new or the existing range change command if the balloon is being changed.
     * 
     * @param controller The draw controller.
     * @param balloon The balloon.
     * @return The command.
     */
    public static SetDuration getOrCreate(DrawController controller, Balloon balloon) {
        // create a new one if change is on a different balloon
        if (controller.currentCommand() instanceof SetDuration) {
            SetDuration command = (SetDuration) controller.currentCommand();
            // An ongoing range edit is reused only when it targets the same balloon index.
            if (command.index == controller.document().getComicPages().indexOf(balloon)) {
                return command;
            }
        }

        // create a new one?
        return create(controller, balloon);
    }
    
    /**
     * Dynamically change the time range of the balloon.
     * 
     * @param work The work.
     * @param start The start time (Integer.MIN_VALUE to keep the current one).
     * @param duration The duration (Integer.MIN_VALUE to keep the current one).
     */
    public void setRange(Work work, int start, int duration) {
        // update
        this.start = start;
        // Both values are overwritten rather than accumulated, so the last setRange call decides
        // what replay does.
        this.duration = duration;

        // apply dynamically to work
        applyRange(work, start, duration);
    }

    /**
     * A MIN_VALUE argument keeps that field as it is, so the start can change while the duration
     * is kept, or the other way round.
     */
    private Balloon applyRange(Work work, int start, int duration) {
        // modify balloon
        Balloon balloon = work.getComicPages().getLayer(index);
        balloon.setStartTime(start != Integer.MIN_VALUE ? start : balloon.getStartTime());
        balloon.setDuration(duration != Integer.MIN_VALUE ? duration : balloon.getDuration());
        // The same end-of-picture clamp is used as when dragging: if start plus duration reaches
        // the picture length, the duration is reset.
        if (!balloon.isInfinite() && work.getPicture().getLength() <= balloon.getStartTime() + balloon.getDuration()) {
            // fix end point to always stay in time range if moved all the way to the end
            balloon.resetDuration();
        }
        
        // return modified balloon
        return balloon;
    }
    
    @Override
    void apply(Work work, ActionBuilder builder) {
        // modify balloon
        Balloon balloon = applyRange(work, start, duration);

        // add modified balloon to builder
        if (builder != null) builder.addBalloon(balloon);
    }

    
    
    // Command
    
    private final int index;
    private int start;
    private int duration;

}
