/*
 * Receives the new selected state when an image selector toggles.
 */
package com.elvovex.lib.image.upload;

public interface ImageSelectionListener2 {
	
	public void onSelectionChanged(boolean selected);
	
}
