/*
 * Holds the drawable used as a label icon, taken from an archive file; the no-argument constructor
 * always throws BootException instead.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.boot.error.BootException;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.core.bitmap.file.ArchiveFile;

public class IconHolder {

	private Drawable icon;
	
	public IconHolder() {
		throw new BootException("Default icon not available.");
	}
	
	public IconHolder(ArchiveFile file) {
		icon = file;
	}
	
	public Drawable getIcon() {
		return icon;
	}
	
}
