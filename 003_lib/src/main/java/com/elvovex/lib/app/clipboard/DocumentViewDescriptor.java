/*
 * View key whose factory is a DocumentViewProvider; that provider builds TextDocumentView
 * instances for DocumentView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class DocumentViewDescriptor extends ViewKey {

	public DocumentViewProviderBase createProvider() {
		return new DocumentViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
