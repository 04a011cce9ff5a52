/*
 * Tracks every download, running or finished, in one list that a dedicated lock guards.
 * startDownload adds an entry and schedules a check task, which runs the speed test and then the
 * chunk tasks. The results object removes entries through removeDownload, and cancelAll drops them
 * all. The count and byte totals walk the same list under the lock.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.core.app.AppContext;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.game.PlayAddress;
import com.elvovex.lib.gear.ware.pack.cache.PackCache;

public class DownloadManager {

	final PackCache registry;
	DownloadListener listener;
	
	/**
	 * Holds Download entries in the order they were started, and every access goes through lock.
	 */
	final List2 downloads;
	final Object lock = new Object();

	/**
	 * Built the first time it is needed; getResults synchronizes on the manager itself, not on
	 * lock.
	 */
	private DownloadResults results;
	
	protected DownloadManager(PackCache registry, DownloadListener listener) {
		this.registry = registry;
		this.listener = listener;
		
		downloads = new List2(16);
	}
	
	public synchronized DownloadResults getResults() {
		if (results == null) {
			results = new DownloadResults(this);
		}
		return results;
	}
	
	public Download findDownload(WareInfo ware) {
		synchronized (lock) {
			for (int index = 0; index < downloads.size(); index++) {
				// The first entry whose source equals the ware wins, so at most one entry per ware
				// is returned.
				if (((Download) downloads.get(index)).getSource().equals(ware)) {
					return (Download) downloads.get(index);
				}
			}
			return null;
		}
	}
	
	public int getDownloadCount() {
		synchronized (lock) {
			return downloads.size();
		}
	}
	
	public int getActiveCount() {
		int count = 0;
		synchronized (lock) {
			for (int index = 0; index < downloads.size(); index++) {
				Download download = (Download) downloads.get(index);
				// Downloads that have failed or completed stay in the list but are not counted;
				// chunk delays use this count.
				if (!download.hasError() && !download.isComplete()) {
					count++;
				}
			}
		}
		return count;
	}
	
	protected Download download(WareInfo ware) {
		return startDownload(ware, null);
	}

	protected Download startDownload(WareInfo ware, PlayAddress address) {
		Download download = findDownload(ware);
		// A repeated request returns the existing entry and schedules no new check task.
		if (download != null) {
			Log.warn("Download already active: " + ware + " (we return the same download info again).");
			return download;
		} else {
			// create download...
			download = Download.create(ware, address);
			synchronized (lock) {
				downloads.add(download);
			}
		}
		
		// run download now takes place in background...
		DownloadCheckTask checkTask = new DownloadCheckTask(this, 5000, download);
		AppContext.schedule(checkTask);
		return download;
	}
	
	protected void removeDownload(Download download) {
		synchronized (lock) {
			if (downloads.contains(download)) {
				downloads.remove(download);
			} else {
				// Removing an entry that is absent throws, so a download can be removed only once.
				throw new BootException2("Download not found: " + download);
			}
		}
		
		// remove any temp file...
		download.deleteTempFile();
	}
	
	protected void cancelAll() {
		List2 all = null;
		if (downloads.size() > 0) {
			all = new List2(downloads.size());
			synchronized (lock) {
				// Entries are copied and the list is cleared under the lock, and temp files are
				// deleted afterwards from the copy.
				for (int i = 0; i < downloads.size(); i++) {
					all.add(downloads.get(i));
				}
				downloads.clear();
			}
		}
		
		// delete temp files...
		if (all != null) {
			for (int i = 0; i < all.size(); i++) {
				((Download) all.get(i)).deleteTempFile();
			}
		}
	}
	
	public long getDownloadedBytes() {
		long downloadSize = 0;
		synchronized (lock) {
			for (int i = 0; i < downloads.size(); i++) {
				downloadSize += ((Download) downloads.get(i)).getDownloaded();
			}
		}
		return downloadSize;
	}
	
	public long getTotalBytes() {
		long totalSize = 0;
		synchronized (lock) {
			for (int i = 0; i < downloads.size(); i++) {
				// Sums getSize() across all entries, finished and failed ones included.
				totalSize += ((Download) downloads.get(i)).getSize();
			}
		}
		return totalSize;
	}

}
