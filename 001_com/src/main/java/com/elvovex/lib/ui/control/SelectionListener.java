package com.elvovex.lib.ui.control;

/**
 * The date selection listener.
 */
public interface SelectionListener {
	
	/**
	 * Notifies the date selection has changed.
	 */
	public void onSelected();

}
