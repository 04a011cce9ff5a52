package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.app.BootInfo;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.kit.text.Markup;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.kit.unit.bytes.ByteUnit;
import com.elvovex.lib.kit.unit.bytes.format.ByteFormat;

/**
 * Final step of the update chain: renders the BootInfo fields into the panel once the API check
 * finishes.
 */
class ServerStatusUpdater extends ThreadSafeCallback {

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
		// A failed API check still renders the server info, just with the API flag off.
		updateDisplay(false);
	}

	/** Update the display. */
	private void updateDisplay(boolean api) {
		// server: name, last update
		callback.updateTask.panel.vValue.setStyledText(Markup.parse("{TINT:80ffffff}" + serverInfo.getConfiguration().getServer().getName() + "{/TINT}{TINT:40ffffff}, " + serverInfo.getConfiguration().getUpdated().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + "{/TINT}"));
		
		// server: is api?
		callback.updateTask.panel.xValue.setStyledText(Markup.parse(api ? "{TINT:80ffffff}API (Service){/TINT}" : "{TINT:40ffffff}-{/TINT}"));

		// uptime
		String hours = String.valueOf(serverInfo.getTimestamp() / 60 / 1000 / 60);
		// Uptime is taken as milliseconds: 5400000 ms gives hours "1" and minutes "30", shown as
		// "1:30".
		String min = StringUtil2.padZeros((serverInfo.getTimestamp() / 60 / 1000) % 60, 2);
		callback.updateTask.panel.upValue.setStyledText(Markup.parse(hours + ":" + min, 0x80ffffff));

		// sessions
		if (serverInfo.getSessionStart() != null) {
			callback.updateTask.panel.infoValue.setStyledText(Markup.parse(String.valueOf(serverInfo.getSessionStart().longValue()), 0x80ffffff));
		} else {
			callback.updateTask.panel.infoValue.setText("-");
		}

		// server last contact
		if (serverInfo.getLastSeen() != null && serverInfo.getLastUpdate() != null) {
			// Seconds since last contact; 10 or more is drawn in orange as a warning.
			long seenSec = serverInfo.getLastSeen() + serverInfo.getLastUpdate();
			if (seenSec >= 10) {
				callback.updateTask.panel.edtValue.setStyledText(Markup.parse(String.valueOf(seenSec), 0xffff6000));
			} else {
				callback.updateTask.panel.edtValue.setStyledText(Markup.parse(String.valueOf(seenSec), 0x80ffffff));
			}

		} else {
			callback.updateTask.panel.edtValue.setText("-");
		}
		
		// resources: memory free?
		String memStatus = ByteFormat.format(serverInfo.getWidth(), ByteUnit.GB, 1, serverInfo.getHeight());
		StyledSequence memStyled;
		// Warns at 80% or more; integer math, so height 16 gives a threshold of 12.
		if (serverInfo.getWidth() >= serverInfo.getHeight() * 80 / 100) {
			memStyled = Markup.parse(memStatus, 0xffff6000);
		} else {
			memStyled = Markup.parse(memStatus, 0x80ffffff);
		}
		callback.updateTask.panel.rValue.setStyledText(memStyled);

		// resources: CPU free?
		String cpuStatus = serverInfo.getColorDepth() + "% io-" + serverInfo.getOrientation() + "%";
		StyledSequence cpuStyled;
		// Plain colour only while both values stay under their limits (75 and 3); either one
		// reaching its limit turns it orange.
		if (serverInfo.getColorDepth() < 75 && serverInfo.getOrientation() < 3) {
			cpuStyled = Markup.parse(cpuStatus, 0x80ffffff);
		} else {
			cpuStyled = Markup.parse(cpuStatus, 0xffff6000);
		}
		callback.updateTask.panel.cpuValue.setStyledText(cpuStyled);		
		
		// resources: disk free?
		String diskStatus = ByteFormat.format(serverInfo.getScreenWidth(), ByteUnit.GB, 0, serverInfo.getScreenHeight());
		StyledSequence diskStyled;
		// Same check as memory but at 75%: height 200 gives a threshold of 150.
		if (serverInfo.getScreenWidth() >= serverInfo.getScreenHeight() * 75 / 100) {
			diskStyled = Markup.parse(diskStatus, 0xffff6000);
		} else {
			diskStyled = Markup.parse(diskStatus, 0x80ffffff);
		}
		callback.updateTask.panel.dValue.setStyledText(diskStyled);		
		
		// RAID status
		String raidStatus;
		// A non-null user agent counts as an error only when touch is enabled; otherwise the
		// status is "n/a".
		if (!serverInfo.isTouchEnabled()) {
			raidStatus = "n/a";
		} else if (serverInfo.getUserAgent() != null) {
			raidStatus = "ERR";
		} else {
			raidStatus = "OK";
		}
		StyledSequence raidStyled;
		// Orange for an error, or for "n/a" when the config name contains one of the listed words;
		// otherwise bright when available and dim when "n/a".
		if ((serverInfo.isTouchEnabled() && serverInfo.getUserAgent() != null) || 
			(!serverInfo.isTouchEnabled() && (callback.updateTask.panel.config.getName().contains("user") || callback.updateTask.panel.config.getName().contains("sale") ||
											  callback.updateTask.panel.config.getName().contains("cash") || callback.updateTask.panel.config.getName().contains("lair") || 
											  callback.updateTask.panel.config.getName().contains("pool")))) {
			raidStyled = Markup.parse(raidStatus, 0xffff6000);
		} else if (serverInfo.isTouchEnabled()) { 
			raidStyled = Markup.parse(raidStatus, 0x80ffffff);
		} else {
			raidStyled = Markup.parse(raidStatus, 0x40ffffff);
		}
		callback.updateTask.panel.raidValue.setStyledText(raidStyled);
		
		// next update in 10 seconds...
		callback.updateTask.panel.lastUpdate = BootController.systemInfo.getTime() + 10 * 1000;
	}

	@Override
	public void onSucceed(Object obj) {
		// The result is cast to Boolean; a null result fails when it is unboxed in updateDisplay.
		onApiCheck((Boolean)obj);
	}
	
	
}
