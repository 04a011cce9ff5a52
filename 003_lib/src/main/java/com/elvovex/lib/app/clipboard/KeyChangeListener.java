package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.keys.Key;

/**
 * Listener on the wrapper side; the key may be null when cleared.
 */
public interface KeyChangeListener {

	/**
	 * Key has been changed. Can be null.
	 */
	public void onKeyChanged(Key value);

}
