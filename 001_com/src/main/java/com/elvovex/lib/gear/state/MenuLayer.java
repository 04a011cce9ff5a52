/*
 * Root stack of a StateMenu scene that adds cancel-key navigation back to the parent link.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

class MenuLayer extends StackGroup {

	final StateMenu menu;

	MenuLayer(StateMenu menu, int weight) {
		super(MapSlot.instance, weight);
		this.menu = menu;
	}

	@Override
	public boolean keyPressed(KeyState event, Key key, boolean status) {
		// Children see the key first, so only unconsumed keys reach the cancel check.
		if (super.keyPressed(event, key, status)) {
			return true;
		}
		// At a link with no parent the key stays unhandled.
		if (Key.isCancelKey(key, event) && menu.state.getParent() != null) {
			menu.state.returnToParent();
			return true;
		}
		return false;
	}

}
