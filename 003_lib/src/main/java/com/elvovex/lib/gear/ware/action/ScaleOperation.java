/*
 * Sets a balloon's bounds and remembers left, top, width and height, where Integer.MIN_VALUE means
 * a value was never set. getOrCreate reuses the controller's current command when it scales the
 * same balloon index, so repeated setBounds calls gather in one operation; otherwise create
 * registers a new one. setBounds applies its own arguments to the balloon at once, and apply
 * re-applies the stored values.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

public final class ScaleOperation extends Action {

	private final int handle;
	private int left, top;
	private int width, height;
	
	private ScaleOperation(Canvas canvas, Balloon balloon) {
		super("Scale[i18n]: Scale");
		this.handle = canvas.indexOf(balloon);
		this.left = Integer.MIN_VALUE;
		this.top = Integer.MIN_VALUE;
		this.width = Integer.MIN_VALUE;
		this.height = Integer.MIN_VALUE;
	}

	public static ScaleOperation create(DrawController controller, Balloon balloon) { 
		ScaleOperation operation = new ScaleOperation(controller.document().getComicPages(), balloon);
		controller.addCommand(operation);
		return operation;
	}
	
	public static ScaleOperation getOrCreate(DrawController controller, Balloon balloon) {
		if (controller.currentCommand() instanceof ScaleOperation) {
			ScaleOperation operation = (ScaleOperation) controller.currentCommand();
			if (operation.handle == controller.document().getComicPages().indexOf(balloon)) {
				return operation;
			}
		}
		
		// create new
		return create(controller, balloon);
	}
	
	// ***** accessors and mutators *****
	
	public int getLeft(int defaultValue) {
		// An unset field yields the caller's default instead of MIN_VALUE.
		return left != Integer.MIN_VALUE ? left : defaultValue;
	}

	public int getTop(int defaultValue) {
		return top != Integer.MIN_VALUE ? top : defaultValue;
	}

	public int getWidth(int defaultValue) {
		return width != Integer.MIN_VALUE ? width : defaultValue;
	}

	public int getHeight(int defaultValue) {
		return height != Integer.MIN_VALUE ? height : defaultValue;
	}
	
	public void setBounds(Work work, int newLeft, int newTop, int newWidth, int newHeight) {
		// Only arguments other than MIN_VALUE overwrite the stored value; example: (30, MIN, 200,
		// MIN) then (MIN, 40, MIN, MIN) stores left 30, top 40, width 200 and leaves height unset.
		left = newLeft != Integer.MIN_VALUE ? newLeft : left;
		top = newTop != Integer.MIN_VALUE ? newTop : top;
		width = newWidth != Integer.MIN_VALUE ? newWidth : width;
		height = newHeight != Integer.MIN_VALUE ? newHeight : height;
		
		applyBounds(work, newLeft, newTop, newWidth, newHeight);
	}
	
	// applies the bounds to the balloon - returns that balloon
	private Balloon applyBounds(Work work, int newLeft, int newTop, int newWidth, int newHeight) {
		// get balloon
		Balloon balloon = work.getComicPages().getLayer(handle);
		
		// Any MIN_VALUE argument keeps the balloon's current value for that side, so during apply
		// an unset height leaves the height as it is.
		balloon.setBounds(newLeft != Integer.MIN_VALUE ? newLeft : balloon.getBounds().getX(),
				newTop != Integer.MIN_VALUE ? newTop : balloon.getBounds().getY(),
				newWidth != Integer.MIN_VALUE ? newWidth : balloon.getBounds().getWidth(),
				newHeight != Integer.MIN_VALUE ? newHeight : balloon.getBounds().getHeight());

		return balloon;
	}
	
	// action instruction method
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		// apply bounds
		Balloon balloon = applyBounds(work, left, top, width, height);
		
		// add to builder
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
