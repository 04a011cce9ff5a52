/*
 * Handles the result of a direct ping started by PingTimer and updates the ServerStatusPanel
 * through timer.panel. On success it clears failCount, shows only the online label and schedules
 * the next ping 5000 past BootController's current time. On failure it logs the error and pings
 * again through HostAdmin with a PingRetryCallback. It leaves nextRefresh at Long.MAX_VALUE, so no
 * new ping starts until that retry reports back.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.scene.style.Visibility;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.tools.admin.host.HostAdmin;

class PingCallback extends ThreadSafeVoidCallback {

	final PingTimer timer;
	
	PingCallback(PingTimer timer) {
		this.timer = timer;
	}
	
	@Override
	public void onUpdate(float progress) {}
	
	@Override
	public void onSucceed() {
		timer.panel.failCount = 0;
		timer.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		timer.panel.onlineLabel.setVisibility(Visibility.VISIBLE);
		timer.panel.downLabel.setVisibility(Visibility.INVISIBLE_GONE);
		timer.panel.recoveryLabel.setVisibility(Visibility.INVISIBLE_GONE);
		timer.panel.nextRefresh = BootController.systemInfo.getTime() + 5000;
	}
	
	@Override
	public void onFail(Exception error) {
		// there was an error...
		Log.warn("Error pinging server.", error);
		HostAdmin.of(timer.panel.server).ping(new PingRetryCallback(this));
	}
	
}
