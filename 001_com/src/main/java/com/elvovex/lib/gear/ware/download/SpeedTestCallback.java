package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.core.app.AppContext;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;

/**
 * The constructor asks the registry for speed values, and the download begins at offset 0 once
 * they arrive.
 */
final class SpeedTestCallback extends Callback {

	final DownloadManager manager;
	final Download download;
	
	SpeedTestCallback(DownloadManager manager, Download download) {
		this.manager = manager;
		this.download = download;

		// get speed and resume at that point...
		manager.registry.requestCount(this);
	}

	public void onSpeed(DownloadRange speed) {
		// try to account for NON-mobile devices...
		if (!AppContext.getPlatform().isMobile()) {
			// Above 512 * 1024 the end value is capped at that value; the start is kept.
			final long MAX_SPEED_LIMIT_IN_KB = 512 * 1024L;
			if (speed.getEnd() > MAX_SPEED_LIMIT_IN_KB) {
				// force 512 KB max speed limit...
				long minTime = speed.getStart();
				speed = DownloadRange.of(minTime, MAX_SPEED_LIMIT_IN_KB);
			}
			final long MIN_SPEED_LIMIT_IN_KB = 100 / 4; // 25
			// A start value below 25 is raised to 25. These limits apply only on platforms that
			// are not mobile.
			if (speed.getStart() < MIN_SPEED_LIMIT_IN_KB) {
				// force 25 KB minimum speed...
				speed = DownloadRange.of(MIN_SPEED_LIMIT_IN_KB, speed.getEnd());
			}
		}
		
		// continue download as requested...
		new ChunkDownloadTask(manager, speed, 0, download);
	}
	
	@Override
	public void onError(Exception ex) {
		Log.warn("Error obtaining download speed.", ex);
		
		// we wait for a while and try again...
		SpeedTestRetryTask retry = new SpeedTestRetryTask(this, 5000, download);
		AppContext.schedule(retry);
	}

	@Override
	public void onResult(Object result) {
		onSpeed((DownloadRange) result);
	}
}
