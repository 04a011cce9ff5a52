/*
 * Opens a sound file load for any format, starting from the handler's folder. The result goes to
 * SelectAudioCallback.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.sound.editor.SoundFileReader;
import com.elvovex.lib.sound.editor.SoundFormat;

class SelectAudioAction implements ActionListener2 {

	final AudioEditor editor;

	SelectAudioAction(AudioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onChange() {
		// load a new sound into the current document
		SoundFileReader.load(new SelectAudioCallback(this), editor.mediaHandler.getFolder(), SoundFormat.ANY);
	}

}
