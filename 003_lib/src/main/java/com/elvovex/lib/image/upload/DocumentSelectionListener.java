package com.elvovex.lib.image.upload;

/** Used to react to selectability of documents. */
public interface DocumentSelectionListener {

	/* The document has been selected. */
	public void onSelected();
	
}
