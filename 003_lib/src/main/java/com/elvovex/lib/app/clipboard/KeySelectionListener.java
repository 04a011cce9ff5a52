package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.keys.Key;

/**
 * Listener on the field side; the key may be null when cleared.
 */
public interface KeySelectionListener {

	/**
	 * Key has been changed. Can be null.
	 */
	public void onValueChanged(Key value);

}
