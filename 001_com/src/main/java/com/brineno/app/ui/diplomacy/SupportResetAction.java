package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.Callback;

/**
 * Re-runs the change listener of the support target choice.
 */
class SupportResetAction implements Callback {

	final SendMessageDialog screen;
	
	SupportResetAction(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
    @Override
    public void run() {
        // This reuses whatever listener the support target choice holds, so it must have been set
        // before this runs.
        screen.supportTarget.getListener().onSelect();
    }

}
