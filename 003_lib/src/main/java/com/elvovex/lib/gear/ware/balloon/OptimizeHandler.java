package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Replaces the document's content with the optimized document, as an undoable command.
 */
class OptimizeHandler implements DocumentListener2 {

	final OptimizeAction action;

	OptimizeHandler(OptimizeAction action) {
		this.action = action;
	}

	@Override
	public void onDocumentChanged(Work document) {
		action.window.document.addCommand(new com.elvovex.lib.gear.ware.action.OptimizeAction(document));
	}

}
