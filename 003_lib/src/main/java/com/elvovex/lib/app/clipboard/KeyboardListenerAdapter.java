/*
 * Listener that VirtualKeyboard installs on its keyboard; it forwards each key event to the
 * owner's current sink. Each method reads owner.listener at call time, so setListener can swap or
 * clear the sink at any point, and events that arrive while it is null are dropped.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

class KeyboardListenerAdapter implements KeyboardListener {

	final VirtualKeyboard owner;
	
	KeyboardListenerAdapter(VirtualKeyboard owner) {
		this.owner = owner;
	}
	
	@Override
	public void typeCharacter(KeyState state, char code) {
		if (owner.listener != null) owner.listener.typeCharacter(state, code);
	}

	@Override
	public void setModifier(KeyState state, Key key, boolean enabled) {
		if (owner.listener != null) owner.listener.setModifier(state, key, enabled);
	}

	@Override
	public void close() {
		if (owner.listener != null) owner.listener.close();
	}

	@Override
	public void elect() {
		if (owner.listener != null) owner.listener.elect();
	}

	@Override
	public void finishInput() {
		if (owner.listener != null) owner.listener.finishInput();
	}
}
