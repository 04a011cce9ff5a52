package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Represents the frame index (style) of a frame element.
 */
public final class FrameIndexCommand extends FrameCommand {
	
	/**
	 * -1 means no index chosen yet; applyIndex then changes no placement.
	 */
	private int index = -1;
	
	private FrameIndexCommand(MovieFrame picture, Placement... placements) {
		super("Frame[i18n]: Frame", picture, placements);
	}

	/**
	 * Creates AND appends the Frame command for the active layer.
	 * 
	 * @param controller The the controller.
	 * @return The new command that was appended to the controller.
	 */
	public static FrameIndexCommand createFromLayer(DrawController controller) {
		return create(controller, controller.getElements());
	}
	
	/**
	 * Creates AND appends the FrameIndex command for the selected frame elements of the active frame of the active layer.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller.
	 */
	public static FrameIndexCommand create(DrawController controller, Placement... placements) {
        FrameIndexCommand command = new FrameIndexCommand(controller.document().getPicture(), placements);
        controller.addCommand(command);
        return command;
	}

	/**
	 * Creates AND appends the Frame command if it wasn't created already otherwise it returns the latest created one.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller or the last command if it was a frame command.
	 */
	public static FrameIndexCommand createDefault(DrawController controller) {
		return getOrCreate(controller, controller.getElements());
	}
	
	/**
	 * Creates AND appends the Frame command if it wasn't created already otherwise it returns the latest created one.
	 * 
	 * @param controller The controller.
	 * @return The new command that was appended to the controller or the last command if it was a frame command.
	 */
	public static FrameIndexCommand getOrCreate(DrawController controller, Placement... placements) {
		// test if the current command is a frame command
		if (controller.currentCommand() instanceof FrameIndexCommand) {
			FrameIndexCommand command = (FrameIndexCommand) controller.currentCommand();
			// The current command is reused only when it covers the same placements.
			if (command.matches(controller, placements)) {
				return command;
			}
		}
		
    	// default: create other command
        return create(controller, placements);
	}

	public void setIndex(Work work, int index) {
		this.index = index;
		
		applyIndex(work, index);
	}

	private Placement[] applyIndex(Work work, int index) {
        // modify the image
        MovieFrame picture = work.getPicture();
        Timeline layers = picture.getLayers();

        // get all elements to modify and apply the changes...
        Placement[] placements = new Placement[ids.length];
        for (int c = 0; c < placements.length; c++) {
        	// get the cell
        	placements[c] = picture.getCell(ids[c]);

        	// update the placement and its parent keyframe
        	if (index >= 0) {
        		// The cast keeps only the low 8 bits, so indexes above 255 wrap.
        		layers.findKeyframe(placements[c]).setFrameStyle(placements[c], (byte)index);
        	}
        }
		return placements;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Placement[] mods = applyIndex(work, this.index);

		// update
        if (builder != null) {
       		builder.addAll(mods);
        }
	}
	
}
