/*
 * Callbacks for keyboard output: characters typed with a modifier state, modifier changes, and
 * close, elect and finish-input requests.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public interface KeyEventSink {
	public void typeCharacter(KeyState mods, char charKey);
	public void setModifier(KeyState mods, Key modKey, boolean on);

	public void close();
	public void elect();
	public void finishInput();
}
