/*
 * Creates a new TextDocumentView through its no-argument constructor on every create call for the
 * DocumentView key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class DocumentViewProvider extends DocumentViewProviderBase {

	final DocumentViewDescriptor descriptor;
	
	DocumentViewProvider(DocumentViewDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public DocumentView create(ViewCache cache) {
		return new TextDocumentView();
	}

}
