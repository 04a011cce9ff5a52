/*
 * Callback the owner of a DateTimeEditor implements to learn that the chosen date changed.
 */
package com.elvovex.lib.app.clipboard;

public interface DateTimeChangeListener {

	public void onChanged();
	
}
