/*
 * Receives the result of a load started by FileLoadHandler: errors are shown through Alerts, and a
 * loaded sound is written back into the owning SoundFileChooser and then reported to its listener.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.handle.StoredResource;

class FileLoadCallback implements SoundLoadCallback {
	
	final FileLoadHandler handler;
	
	FileLoadCallback(FileLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(Exception e) {
		// show error
		Alerts.showError(e);
	}
	
	@Override
	public void onLoaded(Tune sound, StoredResource file) {
		// A null sound, sent when no bytes came back, leaves the chooser's sound and file
		// unchanged and notifies no one.
		if (sound != null) {
			// update editor with loaded file
			this.handler.loader.setSound(sound);
			// The chooser keeps the result of getCopy, not the handle passed in; a null file stays
			// null.
			this.handler.loader.setFile(file != null ? file.getCopy() : null);
			
			// notify
			this.handler.loader.listener.onLoaded(sound, file);
		}
	}

}
