package com.elvovex.lib.ui.control;

/**
 * The date selection listener.
 */
public interface DateChangeListener {
	
	/**
	 * Notifies the date has changed.
	 */
	public void onChanged();

}
