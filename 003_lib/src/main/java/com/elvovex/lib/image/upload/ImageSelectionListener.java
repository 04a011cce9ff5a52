package com.elvovex.lib.image.upload;

/** Used to react to selectability of images. */
public interface ImageSelectionListener {

	/* The image has been selected. */
	public void onSelected();
	
}
