package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Limits parallel transfers: only downloads listed before this one and still running count against
 * the limit of 3.
 */
class DownloadCheckTask extends ScheduledWork {

	final DownloadManager manager;
	final Download download;

	DownloadCheckTask(DownloadManager manager, long millis, Download download) {
		super(millis);
		this.manager = manager;
		this.download = download;
	}

	@Override
	public void run() {
		// we only run 3 download streams at a time!!!

		// determine active downloads...
		int activeDownloadCount = 0;
		synchronized (manager.lock) {
			for (int i = 0; i < manager.downloads.size(); i++) {
				Download other = (Download) manager.downloads.get(i);
				// Only downloads ahead of this one are counted, so older downloads start first.
				if (other == download) {
					// we're done...
					break;
				} else if (!other.hasError() && !other.isComplete()){
					activeDownloadCount++;
				}
			}
		}
		
		// Once the limit is reached, this task is scheduled again and the check repeats after its
		// delay.
		if (activeDownloadCount < 3) {
			// we haven't reached the limit yet...
			new SpeedTest(manager, download);
		} else {
			// back off a bit and try again later...
			BootController.schedule(this);
		}
	}
	
}
