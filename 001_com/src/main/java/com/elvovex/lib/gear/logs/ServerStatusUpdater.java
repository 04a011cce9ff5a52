/*
 * Final step of the server status poll: it takes the API check result and writes every status row
 * of the panel reached through callback.updateTask.panel. A failed check is logged and treated as
 * not API, so the rows are still filled. Each value uses the normal color 0x80ffffff or, past its
 * threshold, the highlight color 0xffff6000. The method ends by moving lastUpdate 10,000 past the
 * current time, which lifts the Long.MAX_VALUE hold that ServerUpdateTask set while the request
 * was in flight.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.app.BootInfo;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.h.c.markup.StringMarkup;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.a.d.numeric.ByteUnit;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;

class ServerStatusUpdater extends ThreadSafeCallback {

	/**
	 * Link back to the poll chain; its updateTask.panel is the panel whose rows are written.
	 */
	final ServerUpdateCallback callback;
	final BootInfo serverInfo;
	
	ServerStatusUpdater(ServerUpdateCallback callback, BootInfo serverInfo) {
		this.callback = callback;
		this.serverInfo = serverInfo;
	}
	
	public void onApiCheck(Boolean api) {
		updateDisplay(api);
	}

	@Override
	public void onFail(Exception e) {
		Log.warn("Error checking if it's the API.", e);
		updateDisplay(false);
	}

	/** Update the display. */
	private void updateDisplay(boolean api) {
		// server: build version, build time
		callback.updateTask.panel.vValue.setText(StringUtil.format("{TINT:80ffffff}" + serverInfo.getConfiguration().getBuild() + "{/TINT}{TINT:40ffffff}, " + serverInfo.getConfiguration().getBuildTime().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + "{/TINT}"));
		
		// server: is api?
		callback.updateTask.panel.xValue.setText(StringUtil.format(api ? "{TINT:80ffffff}API (Service){/TINT}" : "{TINT:40ffffff}-{/TINT}"));

		// uptime
		String hours = String.valueOf(serverInfo.getTimestamp() / 60 / 1000 / 60);
		// Uptime reads the timestamp as milliseconds. Hours are total minutes divided by 60, and
		// minutes are the remainder padded to two digits, so 5,400,000 gives 1:30.
		String min = StringUtil2.padNumber((serverInfo.getTimestamp() / 60 / 1000) % 60, 2);
		callback.updateTask.panel.upValue.setText(StringMarkup.styledColored(hours + ":" + min, 0x80ffffff));

		// sessions
		if (serverInfo.getSessionStart() != null) {
			callback.updateTask.panel.infoValue.setText(StringMarkup.styledColored(String.valueOf(serverInfo.getSessionStart().longValue()), 0x80ffffff));
		} else {
			callback.updateTask.panel.infoValue.setText("-");
		}

		// server last contact
		if (serverInfo.getLastSeen() != null && serverInfo.getLastUpdate() != null) {
			// Last contact is the sum of the two values, highlighted at 10 or more: 4 + 7 = 11 is
			// highlighted, while 3 + 5 = 8 is not.
			long seenSec = serverInfo.getLastSeen() + serverInfo.getLastUpdate();
			if (seenSec >= 10) {
				callback.updateTask.panel.edtValue.setText(StringMarkup.styledColored(String.valueOf(seenSec), 0xffff6000));
			} else {
				callback.updateTask.panel.edtValue.setText(StringMarkup.styledColored(String.valueOf(seenSec), 0x80ffffff));
			}

		} else {
			callback.updateTask.panel.edtValue.setText("-");
		}
		
		// resources: memory free?
		String memStatus = PrefixFormatter.DECIMAL.formatRange(serverInfo.getWidth(), ByteUnit.GB, 1, serverInfo.getHeight());
		StyledSequence memStyled;
		// Memory is highlighted once width reaches 80 percent of height. The product comes before
		// the division, so height 10 and width 8 gives 10 * 80 / 100 = 8 and is highlighted.
		if (serverInfo.getWidth() >= serverInfo.getHeight() * 80 / 100) {
			memStyled = StringMarkup.styledColored(memStatus, 0xffff6000);
		} else {
			memStyled = StringMarkup.styledColored(memStatus, 0x80ffffff);
		}
		callback.updateTask.panel.rValue.setText(memStyled);

		// resources: CPU free?
		String cpuStatus = serverInfo.getColorDepth() + "% io-" + serverInfo.getOrientation() + "%";
		StyledSequence cpuStyled;
		// The CPU row stays normal only while both values are under their limits: "50% io-2%" is
		// normal, while "50% io-3%" is highlighted.
		if (serverInfo.getColorDepth() < 75 && serverInfo.getOrientation() < 3) {
			cpuStyled = StringMarkup.styledColored(cpuStatus, 0x80ffffff);
		} else {
			cpuStyled = StringMarkup.styledColored(cpuStatus, 0xffff6000);
		}
		callback.updateTask.panel.cpuValue.setText(cpuStyled);		
		
		// resources: disk free?
		String diskStatus = PrefixFormatter.DECIMAL.formatRange(serverInfo.getScreenWidth(), ByteUnit.GB, 0, serverInfo.getScreenHeight());
		StyledSequence diskStyled;
		// Disk uses a 75 percent threshold the same way: height 200 and width 150 gives exactly
		// 150, which is highlighted.
		if (serverInfo.getScreenWidth() >= serverInfo.getScreenHeight() * 75 / 100) {
			diskStyled = StringMarkup.styledColored(diskStatus, 0xffff6000);
		} else {
			diskStyled = StringMarkup.styledColored(diskStatus, 0x80ffffff);
		}
		callback.updateTask.panel.dValue.setText(diskStyled);		
		
		// RAID status
		String raidStatus;
		// Row text is n/a when the flag is off, ERR when it is on and a user agent is present, and
		// OK otherwise.
		if (!serverInfo.isTouchEnabled()) {
			raidStatus = "n/a";
		} else if (serverInfo.getUserAgent() != null) {
			raidStatus = "ERR";
		} else {
			raidStatus = "OK";
		}
		StyledSequence raidStyled;
		// ERR is always highlighted. n/a is highlighted when the panel config title contains user,
		// sale, cash, lair or pool, and otherwise uses 0x40ffffff. OK uses the normal color.
		if ((serverInfo.isTouchEnabled() && serverInfo.getUserAgent() != null) || 
			(!serverInfo.isTouchEnabled() && (callback.updateTask.panel.config.getTitle().contains("user") || callback.updateTask.panel.config.getTitle().contains("sale") ||
											  callback.updateTask.panel.config.getTitle().contains("cash") || callback.updateTask.panel.config.getTitle().contains("lair") || 
											  callback.updateTask.panel.config.getTitle().contains("pool")))) {
			raidStyled = StringMarkup.styledColored(raidStatus, 0xffff6000);
		} else if (serverInfo.isTouchEnabled()) { 
			raidStyled = StringMarkup.styledColored(raidStatus, 0x80ffffff);
		} else {
			raidStyled = StringMarkup.styledColored(raidStatus, 0x40ffffff);
		}
		callback.updateTask.panel.raidValue.setText(raidStyled);
		
		// next update in 10 seconds...
		callback.updateTask.panel.lastUpdate = BootController.systemInfo.getTime() + 10 * 1000;
	}

	@Override
	public void onSucceed(Object obj) {
		// The result is cast to Boolean and unboxed when passed to updateDisplay.
		onApiCheck((Boolean)obj);
	}
	
	
}
