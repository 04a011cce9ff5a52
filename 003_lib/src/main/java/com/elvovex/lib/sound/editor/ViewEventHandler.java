/*
 * Turns a press of the play button into onAction on the SoundEditorView's listener, which must be
 * set first.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ViewEventHandler extends HandleAdapter {

	final SoundEditorView view;
	
	ViewEventHandler(SoundEditorView view) {
		this.view = view;
	}
	
	@Override
	public void start() {
		this.view.listener.onAction();
	}

}
