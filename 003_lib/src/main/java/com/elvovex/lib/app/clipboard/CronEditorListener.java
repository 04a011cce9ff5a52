/*
 * Callback the owner of a CronEditor implements to learn that the chosen schedule changed.
 */
package com.elvovex.lib.app.clipboard;

public interface CronEditorListener {

	public void onChanged();
	
}
