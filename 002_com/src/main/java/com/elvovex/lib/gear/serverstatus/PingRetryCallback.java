/*
 * Handles the second ping, made through HostAdmin after a direct ping failed, and chooses between
 * the recovery and down states of the ServerStatusPanel. A success here counts as a partial
 * outage. A failure here means the server is down. Both paths schedule the next ping 5000 after
 * the current BootController time.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.scene.style.Visibility;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class PingRetryCallback extends ThreadSafeVoidCallback {

	final PingCallback parent;
	
	PingRetryCallback(PingCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onUpdate(float progress) {}
	
	@Override
	public void onSucceed() {
		// we show the ping retry state...
		parent.timer.panel.failCount++;
		// Example: in the first round where the direct ping fails but the host ping succeeds,
		// failCount goes from 0 to 1 and the labels stay as they were. A second such round in a
		// row raises it to 2 and shows recovery. Any direct success in PingCallback resets the
		// count to 0.
		if (parent.timer.panel.failCount >= 2) {
			parent.timer.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
			parent.timer.panel.onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			parent.timer.panel.downLabel.setVisibility(Visibility.INVISIBLE_GONE);
			parent.timer.panel.recoveryLabel.setVisibility(Visibility.VISIBLE);
		}
		parent.timer.panel.nextRefresh = BootController.systemInfo.getTime() + 5000;		
	}
	
	@Override
	public void onFail(Exception error) {
		// reset fail count
		parent.timer.panel.failCount = 0;
		parent.timer.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		parent.timer.panel.onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);

		// downSince is set only when the down label was not already visible. ServerDownLabel
		// therefore keeps counting from the first failed round instead of restarting each round.
		if (parent.timer.panel.downLabel.getVisibility() != Visibility.VISIBLE) {
			parent.timer.panel.downLabel.setVisibility(Visibility.VISIBLE);
			parent.timer.panel.downSince = BootController.systemInfo.getTime();
		}

		parent.timer.panel.recoveryLabel.setVisibility(Visibility.INVISIBLE_GONE);

		// try again in a few seconds...
		parent.timer.panel.nextRefresh = BootController.systemInfo.getTime() + 5000;
	}
	
}
