package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The document GUI model that manages the contents of the document.
 * This is part of a GUI "model" design pattern where
 * a GUI model acts as a kind of "view model" that controls
 * other GUI components.
 */
public abstract class DocumentModel extends ViewHost {

	/** Used as the ViewKey for the factory. */
	public static final ViewKey factory = new DocumentModelFactory();
	
	
	
	/** Hidden constructor for internal use only. */
	protected DocumentModel(ViewCache cache) {
		// Subclasses are created through the factory key and receive the view cache.
		super(cache);
	}
	
	/** Sets the callback listener for potential changes in document.
	 * 
	 * @param listener the listener that is notified on any change of the document. */
	public abstract void setListener(DocumentChangeListener listener);
	
	/** Returns the current document or null for none. */
	public abstract Picture2 getDocument();
	
	/** Sets the initial document (or null for none). */
	public abstract void setDocument(Picture2 document);

}
