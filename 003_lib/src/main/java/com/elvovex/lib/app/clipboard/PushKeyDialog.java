package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.layout2.FrameBody;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.input.keys.Modifier;

/**
 * Popup that captures one key release and stores it as the owner's default value.
 */
class PushKeyDialog extends Menu {

	final KeyDisplayListener owner;

	PushKeyDialog(KeyDisplayListener owner, FrameBody body) {
		super(body);
		this.owner = owner;
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean pressed) {
		// Only releases are acted on; all key events are consumed either way.
		if (!pressed) {
			if (key != Key.ESCAPE) {
				// only accept a key of the same kind as the current value
				if (Modifier.isModifierKey(owner.owner.value) == Modifier.isModifierKey(key)) {
					// set the new default/active value
					owner.owner.setDefault(key);
					// The listener is called without a null check.
					owner.owner.listener.onValueChanged(key);

					close();
				}
			} else {
				// escape resets the value

				// set the new default/active value
				owner.owner.setDefault(null);
				owner.owner.listener.onValueChanged(null);

				close();
			}
		}

		// handled
		return true;
	}

	@Override
	public void render(Renderer g)	{
		// draw backdrop
		g.fillRect(0, 0, getWidth(), getHeight(), 0x60000000);

		// draw the rest
		super.render(g);
	}

}
