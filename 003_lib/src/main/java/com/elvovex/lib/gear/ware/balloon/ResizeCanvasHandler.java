package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.ResizeCommand;
import com.elvovex.lib.gear.ware.draw.MediaKind;

/**
 * Resizes the canvas to the chosen size; the media kind of the document stays as it is.
 */
class ResizeCanvasHandler implements ResizeListener {

	final ResizeCanvasAction action;

	ResizeCanvasHandler(ResizeCanvasAction action) {
		this.action = action;
	}

	@Override
	public void resize(MediaKind kind, int width, int height) {
		action.window.document.addCommand(new ResizeCommand(width, height));
	}

}
