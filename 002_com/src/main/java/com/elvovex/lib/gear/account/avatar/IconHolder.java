package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.draw.ScalableImage;

/**
 * Utility class to hold one image.
 */
public class IconHolder {

	public IconHolder() {
		// There is no default icon; an image must always be supplied.
		throw new RuntimeException("Default icon not available.");
	}
	
	public IconHolder(ScalableImage icon) {
		this.icon = icon;
	}
	
	private ScalableImage icon;

	/**
	 * Returns the icon given to the constructor, which may be null.
	 */
	public ScalableImage getIcon() {
		return icon;
	}
    
}
