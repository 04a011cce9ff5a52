/*
 * Creates the default document model for the view cache: each create call returns a new document
 * editor, with null passed as its text icons.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewCache;

/** Package private helper class creating the document editor. */
class DocumentModelFactoryProvider extends DocumentModelProviderBase {
	final DocumentModelFactory factory;

	DocumentModelFactoryProvider(DocumentModelFactory factory) {
		this.factory = factory;
	}

	@Override
	public DocumentModel create(ViewCache ctx) {
		return new DocumentEditor(ctx, null);
	}

}
