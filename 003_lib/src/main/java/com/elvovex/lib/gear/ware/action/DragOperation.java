/*
 * Moves one tail item of a balloon, a pair of points, by separate offsets for the first and second
 * point. getOrCreate reuses the controller's current command when it drags the same balloon index
 * and item index; otherwise create registers a new one. So a run of drag calls adds up in one
 * operation: each step is applied at once and added to running totals, and apply replays the
 * totals.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.balloon.style.BubbleColorPair;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

public final class DragOperation extends Action {

	private final int handle;
	private final int index;
	private int offsetX, offsetY, cornerOffsetX, cornerOffsetY;
	
	private DragOperation(Canvas canvas, Balloon balloon, int index) {
		super("Drag[i18n]: Drag");
		this.handle = canvas.indexOf(balloon);
		this.index = index;
		this.offsetX = 0;
		this.offsetY = 0;
		this.cornerOffsetX = 0;
		this.cornerOffsetY = 0;
	}

	public static DragOperation create(DrawController controller, Balloon balloon, int index) { 
		DragOperation operation = new DragOperation(controller.document().getComicPages(), balloon, index);
		controller.addCommand(operation);
		return operation;
	}
	
	public static DragOperation getOrCreate(DrawController controller, Balloon balloon, int index) {
		if (controller.currentCommand() instanceof DragOperation) {
			// we have already a drag operation
			DragOperation operation = (DragOperation) controller.currentCommand();
			if (operation.handle == controller.document().getComicPages().indexOf(balloon)
					&& operation.index == index) {
				return operation;
			}
		}
		
		// create new
		return create(controller, balloon, index);
	}
	
	// ***** mutators *****
	
	public void drag(Work work, int formerOffsetX, int formerOffsetY, int formerCornerOffsetX, int formerCornerOffsetY) {
		// Example: steps (5,-3) and then (1,1) leave offsetX 6 and offsetY -2, while the balloon
		// has already moved by each step as it came.
		this.offsetX += formerOffsetX;
		this.offsetY += formerOffsetY;
		
		this.cornerOffsetX += formerCornerOffsetX;
		this.cornerOffsetY += formerCornerOffsetY;
		
		applyDrag(work, formerOffsetX, formerOffsetY, formerCornerOffsetX, formerCornerOffsetY);
	}
	
	private Balloon applyDrag(Work work, int formerOffsetX, int formerOffsetY, int formerCornerOffsetX, int formerCornerOffsetY) {
		// get balloon
		Balloon balloon = work.getComicPages().getLayer(handle);
		
		// The item is removed and re-inserted at the same index, so the list order is kept; the
		// new first point is the old one plus the first offsets, the second plus the corner
		// offsets.
		BubbleColorPair formerItem = balloon.getTailItem(index);
		balloon.removeTailItem(index);
		balloon.insertTailItem(index, BubbleColorPair.of(Point2.of(formerItem.getFirst().getX() + formerOffsetX, formerItem.getFirst().getY() + formerOffsetY), 
				Point2.of(formerItem.getSecond().getX() + formerCornerOffsetX, formerItem.getSecond().getY() + formerCornerOffsetY)));

		return balloon;
	}

	// action instruction method
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		// apply drag
		Balloon balloon = applyDrag(work, offsetX, offsetY, cornerOffsetX, cornerOffsetY);
		
		// add to builder
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}
	
	/**
	 * Trims items from the end, or appends new ones, until there are count of them; a balloon with
	 * no tail style loses every item whatever count is.
	 */
	static void setPointCount(Balloon balloon, int count) {
		if (balloon.getTailStyle() != null) {
			// remove if too much
			while (balloon.getTailItemCount() > count) {
				balloon.removeTailItem(balloon.getTailItemCount()-1);
			}
			
			// adding points
			while (balloon.getTailItemCount() < count) {
				// add in a default place (very simple algorithm)
				int x = balloon.getBounds().getX() + balloon.getTailItemCount() * 20;
				int y = balloon.getBounds().getY();
				int width = balloon.getBounds().getWidth();
				int height = balloon.getBounds().getHeight();
				// Example: bounds at (10,10) sized 100 by 40 with no items give a first point
				// (60,100) and second (60,70); each further item sits 20 further right.
				balloon.addTailItem(BubbleColorPair.of(Point2.of(x + width/2, y + height + 50), 
						Point2.of(x + width/2, y + height + 20)));
			}
		} else {
			// no points at all!
			balloon.clearTailItems();
		}
	}

}
