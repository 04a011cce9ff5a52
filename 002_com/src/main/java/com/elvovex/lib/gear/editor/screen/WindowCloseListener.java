/*
 * Selecting the menu item sets windowClosed under the lock, which stops runTraining and suppresses
 * its completion message.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.ui.menu.ToggleListener;

class WindowCloseListener  implements ToggleListener {

	final Trainer owner;

	WindowCloseListener(Trainer owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		synchronized (owner.lock) {
			owner.windowClosed = true;
		}
	}

}
