/*
 * Stack group that closes the screen's open background dialog on a cancel key and passes the
 * screen's current mode to the game callback before each update.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.ui.layout.StackGroup;

class MenuKeyField extends StackGroup {

	final FlowScreen screen;
	
	MenuKeyField(FlowScreen screen, int code) {
		super(MapSlot.instance, code);
		this.screen = screen;
	}

	@Override
	public boolean keyPressed(KeyState event, Key key, boolean pressed) {
		// check default behavior
		if (super.keyPressed(event, key, pressed)) return true;
		
		// A cancel key counts as handled only when a dialog is active and gets closed; otherwise
		// false reports the key as unhandled.
		if (Key.isCancelKey(key, event)) {
			if (screen.background.getActive() != null) {
				screen.background.close();
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	@Override
	public void update(Clock bounds) {
		// Runs on every update, before the parent update.
		GameClient.getGame().getCallback().apply(screen.mode.get());
		super.update(bounds);
	}
}
