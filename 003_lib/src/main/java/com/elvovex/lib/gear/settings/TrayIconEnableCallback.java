package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Closes the progress text and informs the user once the enable or disable finishes.
 */
class TrayIconEnableCallback extends ThreadSafeVoidCallback {
	final TrayIconToggleSetting owner;
	final TextBlock progress;
	final boolean enabling;
	
	TrayIconEnableCallback(TrayIconToggleSetting owner, TextBlock progress, boolean enabling) {
		this.owner = owner;
		this.progress = progress;
		this.enabling = enabling;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();
		// inform user about new icon if needed
		if (enabling) {
			// notice depends on market and platform
			if (BootController.systemInfo.getBuildConfig().getMarket() == Market.STEAM) {
				Alerts.showDialog(MessageType.DEFAULT, Messages.translate("IMPORTANTTrayIcon[i18n]: IMPORTANT: Tray Icon"), Messages.translate("IMPORTANTTrayIconSteamETC[i18n]: A system tray icon has been added! It is possible that Steam will give you an error: \"Failed to start game (app already running).\".{WRAP}{WRAP}{LINE}Solution{/LINE}: double-click the tray icon to start the game!"));
			} else if (BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) { 
				Alerts.showDialog(MessageType.SUCCESS, Messages.translate("TrayIcon[i18n]: Tray Icon"), Messages.translate("TrayIconInfoETC[i18n]: A system tray icon has been added. You can now also double-click the tray icon to start the game!"));
			}
		}
	}
	
	@Override
	public void onFail(Exception e) {
		// revert to old state
		owner.toggle.setChecked(!owner.toggle.isChecked());
		progress.refresh();
		// simply inform the user
		Alerts.showError(e);
	}
}
