package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

/**
 * Decides by entry name and type alone.
 */
public interface FileFilter {

	/**
	 * Returns true to accept, false to reject.
	 * 
	 */
	public boolean accept(boolean directory, String name);
	
}
