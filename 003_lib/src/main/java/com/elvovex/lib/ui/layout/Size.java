package com.elvovex.lib.ui.layout;

/** A size for height and width. */
public interface Size {
	
	public int getWidth();
	
	public int getHeight();
	
}
