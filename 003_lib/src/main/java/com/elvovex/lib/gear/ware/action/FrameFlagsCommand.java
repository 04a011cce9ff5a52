package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Represents the frame flags (simplified) of a frame element.
 */
public final class FrameFlagsCommand extends FrameCommand {
	
	/**
	 * Bits of flags only matter where the matching bit of mask is set; both start empty, so a
	 * fresh command changes nothing.
	 */
	private int flags = 0;
	private int mask = 0;
	
	private FrameFlagsCommand(MovieFrame picture, Placement... placements) {
		super("Frame[i18n]: Frame", picture, placements);
	}

	/**
	 * Creates AND appends the Frame command for the active layer.
	 * 
	 * @param controller The the controller.
	 * @return The new command that was appended to the controller.
	 */
	public static FrameFlagsCommand createFromLayer(DrawController controller) {
		return create(controller, controller.getElements());
	}
	
	/**
	 * Creates AND appends the Frame command for the active frame element of the active frame of the active layer.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller.
	 */
	public static FrameFlagsCommand create(DrawController controller, Placement... placements) {
        FrameFlagsCommand command = new FrameFlagsCommand(controller.document().getPicture(), placements);
        controller.addCommand(command);
        return command;
	}

	/**
	 * Creates AND appends the Frame command if it wasn't created already otherwise it returns the latest created one.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller or the last command if it was a frame command.
	 */
	public static FrameFlagsCommand createDefault(DrawController controller) {
		return getOrCreate(controller, controller.getElements());
	}
	
	/**
	 * Creates AND appends the Frame command if it wasn't created already otherwise it returns the latest created one.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller or the last command if it was a frame command.
	 */
	public static FrameFlagsCommand getOrCreate(DrawController controller, Placement... placements) {
		// test if the current command is a frame command
		if (controller.currentCommand() instanceof FrameFlagsCommand) {
			FrameFlagsCommand command = (FrameFlagsCommand) controller.currentCommand();
			// Reusing the current command lets successive flag toggles on one selection pile up in
			// a single command.
			if (command.matches(controller, placements)) {
				return command;
			}
		}
		
    	// default: create other command
        return create(controller, placements);
	}

	public void setFlags(Work work, int flags, int mask) {
		// Accumulates edits: bits under the new mask are cleared then set from flags, and the mask
		// grows. Example: flags 0b01 mask 0b01, then flags 0b00 mask 0b10 gives flags 0b01 mask
		// 0b11.
		this.flags = (this.flags & ~mask) | flags;
		this.mask |= mask;
		
		// Only the new flags and mask are applied now; the stored totals are used when the command
		// is replayed.
		applyFlags(work, flags, mask);
	}
	
	private Placement[] applyFlags(Work work, int flags, int mask) {
        // modify the image
        MovieFrame picture = work.getPicture();
        Timeline layers = picture.getLayers();

        // get all elements to modify and apply the changes...
        Placement[] placements = new Placement[ids.length];
        for (int c = 0; c < placements.length; c++) {
        	// get the cell
        	placements[c] = picture.getCell(ids[c]);

        	// update the placement and its parent keyframe
        	int flagss = placements[c].getColor() & ~mask | flags;
        	layers.findKeyframe(placements[c]).setFrameColor(placements[c], flagss);
        }
        
		return placements;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Placement[] mods = applyFlags(work, flags, mask);

		// update
        if (builder != null) {
       		builder.addAll(mods);
        }
	}
	
}
