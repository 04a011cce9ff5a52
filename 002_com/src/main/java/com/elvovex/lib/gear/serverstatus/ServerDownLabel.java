/*
 * Label for the ServerStatusPanel down state that rewrites its text on every update, using the
 * panel's server's first address and downSince, which PingRetryCallback sets.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.widget.Label;
import com.elvovex.lib.base.widget.Mode;
import com.elvovex.lib.base.widget.Theme;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.screenshot.TimeSource;

class ServerDownLabel extends Label {

	final ServerStatusPanel panel;
	
	ServerDownLabel(ServerStatusPanel panel, Theme theme, Mode mode, CharSequence text) {
		super(theme, mode, text);
		this.panel = panel;
	}
	
	@Override
	public void update(TimeSource timeSource) {
		super.update(timeSource);
		// a 0.0.0.0 address marks the server as unavailable
		if ("0.0.0.0".equals(panel.server.getAddresses().get(0).getHost())) {
			setText("unavailable");
		} else {
			// The elapsed time since downSince is shown as minutes:seconds. For example, 125,000
			// gives 125 seconds, so the text is "2:05", because seconds of 9 or less get a leading
			// zero.
			long elapsed = (BootController.systemInfo.getTime() - panel.downSince) / 1000;
			long minutes = elapsed / 60;
			long seconds = elapsed % 60;
			String dateText = minutes + ":" + (seconds <= 9 ? "0": "") + seconds;
			setText("down: " + dateText);
		}
	}
	
}
