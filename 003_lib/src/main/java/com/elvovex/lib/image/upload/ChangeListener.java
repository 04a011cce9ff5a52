package com.elvovex.lib.image.upload;

/** Used to react to changes in the image. */
public interface ChangeListener {

	/* The image was changed. */
	public void onChanged();
	
}
