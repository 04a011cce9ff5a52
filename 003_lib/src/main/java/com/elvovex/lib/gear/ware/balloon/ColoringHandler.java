package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Applies the adjusted copy of the document as an undoable command that replaces the document's
 * content.
 */
class ColoringHandler implements AdjustmentListener {

	final ColoringAction action;

	ColoringHandler(ColoringAction action) {
		this.action = action;
	}

	@Override
	public void onAdjusted(Work workspace) {
		action.window.document.addCommand(new com.elvovex.lib.gear.ware.action.OptimizeAction(workspace));
	}

}
