/*
 * Forwards actions from the SoundEditor to the panel's ChangeHandler, doing nothing while no
 * handler is set.
 */
package com.elvovex.lib.sound.editor;

class SoundEditorEventBridge implements EventHandler {

	final SoundEditorPanel panel;
	
	SoundEditorEventBridge(SoundEditorPanel editor) {
		this.panel = editor;
	}
	
	@Override
	public void onAction() {
		if (panel.listener != null) {
			panel.listener.onAction();
		}
	}

}
