/*
 * Button listener that asks the current AppHost to quit when the button is released.
 */
package com.elvovex.lib.boot.plaf.impl.crash;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.boot.api.AppHost;

final class QuitAction extends AbstractImageButtonListener {
	
	@Override public void onRelease() {
		// close application
		AppHost.current().quit();
	}

}
