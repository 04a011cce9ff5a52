package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/** Abstraction for a document view which can be filled with rich text. */
public abstract class DocumentView extends ViewHost {

	/**
	 * Shared descriptor used as the cache key; DocumentViewProviderBase returns this same instance
	 * from getKey.
	 */
	public static final ViewKey FACTORY = new DocumentViewDescriptor();
	
	protected DocumentView(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Implementations store the document for later use.
	 */
	public abstract void setDocument(RichText document);
	
}
