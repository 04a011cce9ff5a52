/*
 * Fills the ServerDetailPanel labels from a SystemStatus fetched by ServerDetailTimer, or sets
 * every label to "-" when the fetch fails. Either way it sets nextRefresh to 10000 after the
 * current BootController time, which lets the timer fetch again after it had parked the value at
 * Long.MAX_VALUE.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.base.util.format.SizeFormat;
import com.elvovex.lib.base.util.format.SizeUnit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.app.system.SystemStatus;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class ServerDetailCallback extends ThreadSafeCallback {

	final ServerDetailTimer timer;
	
	ServerDetailCallback(ServerDetailTimer timer) {
		this.timer = timer;
	}
	
	@Override
	public void onUpdate(float progress) {}
	
	@Override
	public void onSucceed(Object value) {
		// The untyped callback delivers an Object, so anything other than a SystemStatus throws
		// ClassCastException here.
		SystemStatus data = (SystemStatus)value;
		showData(data);
	}
	
	public void showData(SystemStatus data) {
		// update ui
		timer.panel.versionLabel.setText(TextMarkup.parse("{TINT:80ffffff}" + data.getBuild().getVersion().getText() + "{/TINT}" + "{TINT:40ffffff}, " + data.getBuild().getDate().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + "{/TINT}"));
		// Uptime is divided by 1000, 60 and 60 for hours, and the minute remainder goes to padLeft
		// with width 2. With whole numbers, 5,400,000 gives 5400, then 90 minutes, so the text is
		// "1:30".
		timer.panel.pingLabel.setText(TextMarkup.tint(data.getUptime() / 1000 / 60 / 60 + ":" + StringUtil2.padLeft((data.getUptime() / 1000 / 60 % 60), 2), 0x80ffffff));
		// A null info value shows "-". Otherwise its long value is shown.
		if (data.getInfo() != null) {
			timer.panel.infoLabel.setText(TextMarkup.tint(String.valueOf(data.getInfo().longValue()), 0x80ffffff));
		} else {
			timer.panel.infoLabel.setText("-");
		}
		// The count shows only when both the error and failure counts are present. A sum of 3 or
		// more, such as 2 errors plus 1 failure, switches to the -40960 tint.
		if (data.getErrorCount() != null && data.getFailureCount() != null) {
			long entered = data.getErrorCount() + data.getFailureCount();
			if (entered >= 3) { 
				timer.panel.transferLabel.setText(TextMarkup.tint(String.valueOf(entered), -40960));
			} else {
				timer.panel.transferLabel.setText(TextMarkup.tint(String.valueOf(entered), 0x80ffffff));
			}
		} else {
			timer.panel.transferLabel.setText("-");
		}
		// Memory usage goes into uptimeLabel, formatted by SizeFormat in GB against the total. At
		// 80% of the total or more, such as 16 of 20, it takes the -40960 tint.
		String disk = SizeFormat.DEFAULT.format(data.getMemoryUsed(), SizeUnit.GB, 1, data.getMemoryTotal());
		if (data.getMemoryUsed() >= data.getMemoryTotal() * 80 / 100) { 
			timer.panel.uptimeLabel.setText(TextMarkup.tint(disk, -40960));
		} else {
			timer.panel.uptimeLabel.setText(TextMarkup.tint(disk, 0x80ffffff));
		}
		// Disk usage uses a 75% threshold instead, so 300 of a 400 total is already marked.
		String raid = SizeFormat.DEFAULT.format(data.getDiskUsed(), SizeUnit.GB, 0, data.getDiskTotal());
		if (data.getDiskUsed() >= data.getDiskTotal() * 75 / 100) { 
			timer.panel.diskLabel.setText(TextMarkup.tint(raid, -40960));
		} else {
			timer.panel.diskLabel.setText(TextMarkup.tint(raid, 0x80ffffff));
		}
		// The text is "ERR" when RAID is available with an error, "OK" when it is available
		// without one, and "n/a" otherwise. The tint below follows the same three cases, with
		// 0x40ffffff used for n/a.
		String status;
		if (data.isRaidAvailable()) {
			if (data.getRaidError() != null) {
				status = "ERR";
			} else {
				status = "OK";
			}
		} else {
			status = "n/a";
		}
		if (data.isRaidAvailable() && data.getRaidError() != null) {
			timer.panel.raidLabel.setText(TextMarkup.tint(status, -40960));
		} else if (data.isRaidAvailable()) {
			timer.panel.raidLabel.setText(TextMarkup.tint(status, 0x80ffffff));
		} else {
			timer.panel.raidLabel.setText(TextMarkup.tint(status, 0x40ffffff));
		}
		timer.panel.nextRefresh = BootController.systemInfo.getTime() + 10000;
	}
		
	@Override
	public void onFail(Exception error) {
		// there was an error...
		Log.warn("Error updating server data.", error);
		timer.panel.versionLabel.setText("-");
		timer.panel.pingLabel.setText("-");
		timer.panel.infoLabel.setText("-");
		timer.panel.transferLabel.setText("-");
		timer.panel.uptimeLabel.setText("-");
		timer.panel.diskLabel.setText("-");
		timer.panel.raidLabel.setText("-");
		// we try again a bit later...
		timer.panel.nextRefresh = BootController.systemInfo.getTime() + 10000;
	}
	
}
