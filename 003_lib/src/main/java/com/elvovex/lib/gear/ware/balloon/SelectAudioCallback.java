/*
 * Applies a loaded sound to the document through a SetAudioAction queued on the editor's handler,
 * and shows load errors in an alert.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.sound.editor.SoundLoadCallback;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.action.SetAudioAction;

class SelectAudioCallback implements SoundLoadCallback {

	final SelectAudioAction parent;

	SelectAudioCallback(SelectAudioAction parent) {
		this.parent = parent;
	}

	@Override
	public void onLoaded(Tune tune, StoredResource file) {
		// A null tune, for example when nothing was chosen, changes nothing and does not clear the
		// existing audio.
		if (tune != null) {
			SetAudioAction command = new SetAudioAction(tune);
			parent.editor.mediaHandler.addCommand(command);
		}
	}

	@Override
	public void onError(Exception e) {
		Alerts.showError(e);
	}

}
