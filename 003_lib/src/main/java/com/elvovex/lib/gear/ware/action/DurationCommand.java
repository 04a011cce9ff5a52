package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Changes the duration of a frame element.
 */
public final class DurationCommand extends FrameCommand {
	
	/**
	 * Integer.MIN_VALUE marks "not set": applyDuration then keeps the placement's current start or
	 * length instead of overwriting it.
	 */
	private int startDuration = Integer.MIN_VALUE;
	private int endDuration = Integer.MIN_VALUE;

	/**
	 * The placements are handed to FrameCommand, which supplies the ids resolved again on each
	 * apply.
	 */
	private DurationCommand(MovieFrame picture, Placement... placements) {
		super("Duration[i18n]: Duration", picture, placements);
	}

	/**
	 * Creates AND appends the Duration command for the active frame element of the active frame of the active layer.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller.
	 */
	public static DurationCommand create(DrawController controller, Placement... placements) {
        DurationCommand command = new DurationCommand(controller.document().getPicture(), placements);
        controller.addCommand(command);
        return command;
	}

	/**
	 * Creates AND appends the Duration command if it wasn't created already otherwise it returns the latest created one.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller or the last command if it was a duration command.
	 */
	public static DurationCommand getOrCreate(DrawController controller, Placement... placements) {
		// test if the current command is a duration command
		if (controller.currentCommand() instanceof DurationCommand) {
			DurationCommand command = (DurationCommand) controller.currentCommand();
			// An existing duration command is reused only when it targets the same placements, so
			// repeated edits on one selection merge into one command.
			if (command.matches(controller, placements)) {
				return command;
			}
		}
		
    	// default: create other command
        return create(controller, placements);
	}

	/**
	 * Both values are stored before applying so a later apply replays the last setting; pass
	 * Integer.MIN_VALUE to leave one side unchanged.
	 */
	public void setDuration(Work work, int start, int end) {
		this.startDuration = start;
		this.endDuration = end;
		
		applyDuration(work, start, end);
	}
	
	private Placement[] applyDuration(Work work, int start, int end) {
        // modify the image
        MovieFrame picture = work.getPicture();
        Timeline layers = picture.getLayers();

        // get all elements to modify and apply the changes...
        Placement[] placements = new Placement[ids.length];
        // Cells are looked up again by id on every apply, because placement objects from an
        // earlier run may no longer be current.
        for (int c = 0; c < placements.length; c++) {
        	// get the cell
        	placements[c] = picture.getCell(ids[c]);

        	// The second argument comes from getLength, so "end" is handled as a length, not an
        	// end position.
        	layers.findKeyframe(placements[c]).setFrameSpan(placements[c], (start != Integer.MIN_VALUE ? start : placements[c].getStart()), (end != Integer.MIN_VALUE ? end : placements[c].getLength()));
        }
        
		return placements;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Placement[] mods = applyDuration(work, startDuration, endDuration);

		// update
        if (builder != null) {
       		builder.addAll(mods);
        }
	}
	
}
