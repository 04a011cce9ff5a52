/*
 * Declares a single callback, notifyChanged, with no arguments and no result.
 */
package com.elvovex.lib.app.clipboard;

public interface InputChangeListener {

	public void notifyChanged();

}
