package com.elvovex.lib.image.upload;

/** Used to react to changes in the document. */
public interface DocumentChangeListener {

	/* The document was changed. */
	public void onChanged();
	
}
