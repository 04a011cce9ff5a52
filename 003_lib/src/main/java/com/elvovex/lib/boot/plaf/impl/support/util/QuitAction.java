package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Internal crash report quit class.
 *
 */
class QuitAction extends HandleAdapter {

	/**
	 * Quit button of the crash dialog; exits without sending anything.
	 */
	@Override
	public void start() {
		// quit the system
		BootController.systemInfo.quit();
	}
	
}
