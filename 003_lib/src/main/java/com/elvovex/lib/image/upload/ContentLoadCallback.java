/*
 * Finishes an open started by OpenContentAction: a null Toon is ignored; otherwise the editor
 * shows it, records its file and passes content and the original file to the handler; errors raise
 * an alert.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.dialog.Alerts;

class ContentLoadCallback implements ValidationListener {

	private final OpenContentAction owner;
	
	ContentLoadCallback(OpenContentAction owner) {
		this.owner = owner;
	}

	@Override
	public void onValidated(Toon content, StoredResource file) {
		if (content != null) {
			owner.owner.setContent(content);
			// The stored value, getCopy of the file or null, is the file the next open dialog
			// starts from.
			owner.owner.setFile(file != null ? file.getCopy() : null);
			owner.owner.handler.accept(content, file);
		}
	}

	@Override
	public void onError(Exception e) {
		Alerts.showError(e);
	}

}
