/*
 * Turns a change of the audio checkbox into a SetAudioEnabledAction that carries the box's current
 * checked state and is queued on the editor's handler.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.SetAudioEnabledAction;

class AudioEnabledCallback implements SelectListener {

	final AudioEditor editor;
	final CheckBox checkbox;

	AudioEnabledCallback(AudioEditor editor, CheckBox checkbox) {
		this.editor = editor;
		this.checkbox = checkbox;
	}

	@Override
	public void onChange() {
		SetAudioEnabledAction command = new SetAudioEnabledAction(checkbox.isChecked());
		editor.mediaHandler.addCommand(command);
	}

}
