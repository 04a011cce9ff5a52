/*
 * Applies the chosen size and media kind to the window's document, which it reaches through the
 * task and its action; the resize comes first.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.MediaKind;

class NewFileCallback implements ResizeListener {
	
	final NewFileTask task;

	NewFileCallback(NewFileTask task) {
		this.task = task;
	}

	@Override
	public void resize(MediaKind kind, int width, int height) {
		task.action.window.document.resize(width, height);
		task.action.window.document.document().setType(kind);
	}

}
