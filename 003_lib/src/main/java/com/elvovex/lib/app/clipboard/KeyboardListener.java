/*
 * Receives keyboard output: KeyButton calls typeCharacter and setModifier with the tracked
 * modifiers, and close, elect or finishInput for control keys.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public interface KeyboardListener {
	public void typeCharacter(KeyState mods, char charKey);
	public void setModifier(KeyState mods, Key modKey, boolean on);

	public void close();
	public void elect();
	public void finishInput();
}
