/*
 * Menu bar button that also fires its listener from the owner's shortcut key and draws a backdrop
 * surface behind itself.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class KeyAwarePanel extends MenuBar {
	
	final Surface bounds;
	final NationOptionsPanel owner;
	
	KeyAwarePanel(NationOptionsPanel owner, ScaleSettings file, Surface bounds) {
		super(file);
		this.owner = owner;
		this.bounds = bounds;
	}

	@Override
	public boolean keyPressed(KeyState type, Key key, boolean cycle) {
		// The superclass handles the key first. A key it leaves unconsumed, on a press that is not
		// a repeat, is compared with the translated shortcut and then starts the listener as a
		// click would.
		if (super.keyPressed(type, key, cycle)) {
			return true;
		} else {
			if (!cycle) {
				if (key == ActiveKeyMap.translate(owner.shortcutKey)) {
					((HandleAdapter) getListener()).start();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void render(Renderer g) {
		// draw the backdrop image at an offset, then the menu itself
		bounds.draw(g, -7, -10);
		super.render(g);
	}

}
