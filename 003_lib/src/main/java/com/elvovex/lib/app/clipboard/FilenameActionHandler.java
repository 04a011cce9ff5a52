/*
 * Handle listener that opens the editor's filename as a link when the handle starts. Only names
 * accepted by the HTTP scheme check or the mailto check are passed to openUrl.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.http.client.UrlSchemes;
import com.elvovex.lib.boot.net.scheme.UriSchemes;

class FilenameActionHandler extends HandleAdapter {

	final FilenameEditor owner;
	
	FilenameActionHandler(FilenameEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		// Both branches make the same call; a filename that matches neither scheme leads to no
		// action.
		if (UrlSchemes.isHttp(owner.filename)) {
			BootController.debugTools.openUrl(owner.filename);
		} else
		if (UriSchemes.isMailto(owner.filename)) {
			BootController.debugTools.openUrl(owner.filename);
		}
	}
	
}
