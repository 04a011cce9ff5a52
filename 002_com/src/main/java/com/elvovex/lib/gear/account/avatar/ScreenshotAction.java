/*
 * Release handler for the screenshot button. It opens the client archive if needed, saves a
 * capture into it, shows a message, and then adds an item named by the settings to the store.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.time.clock.Clock;
import com.elvovex.lib.base.widget.Utils;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.gear.state.GameContext;

class ScreenshotAction extends AbstractImageButtonListener {

	ScreenshotAction(ScreenshotPanel panel, ScreenshotSettings settings) {
		this.panel = panel;
		this.settings = settings;
	}
	
	final ScreenshotPanel panel;
	final ScreenshotSettings settings;
	
	@Override
	public void onRelease() {
		try {
			if (!panel.getSession().getClient().getArchive().isOpen()) {
				panel.getSession().getClient().getArchive().open();
			}
	        // The file name is "screenshot-", then the clock timestamp, then ".png".
	        final String target = "screenshot-" + Clock.getInstance().getTimestamp() + ".png";
			ScreenCapture.saveScreenshot(panel.getSession().getClient().getArchive().getFile(target));
			panel.getSession().getUi().getWindow().showMessage(Messages.translate("ScreenshotTaken[i18n]: Screenshot Taken"));
			
			// collect the item
			GameContext.getStore().add(AppHost.getInstance().createItem(settings.getName()));
		} catch (Exception e) {
			// Every exception from the steps above is only logged; steps after the failing one do
			// not run.
			Utils.log(e);
		}
	}

}
