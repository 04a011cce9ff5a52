/*
 * Fixed-size container that wraps the key label inside KeyDisplay.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

class KeyDisplayButton extends SizedLayout {

	final KeyDisplay owner;

	KeyDisplayButton(KeyDisplay owner, Component content, int width, int height) {
		super(content, width, height);
		this.owner = owner;
	}

	/**
	 * The enablement event is also passed to the label so that it can reflect the same state as
	 * the button.
	 */
	@Override
	public void receiveEvent(Enablement enabled) {
		// pass to delegate
		super.receiveEvent(enabled);
		owner.label.receiveEvent(enabled);
	}

}
