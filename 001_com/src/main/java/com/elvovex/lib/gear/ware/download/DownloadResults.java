/*
 * Queues finished or failed downloads after taking them off the manager. Progress totals cover
 * both the queued entries and the downloads still in the manager. Callers drain the queue in order
 * with peekResult.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;

public final class DownloadResults {

	private final DownloadManager manager;
	private final ObjectList results;
	private final Object lock = new Object();

	DownloadResults(DownloadManager manager) {
		this.manager = manager;
		this.results = new ObjectList(16);
	}
	
	/**
	 * Removes and returns the oldest entry, or null when the queue is empty, so each result is
	 * returned only once.
	 */
	public DownloadFailure peekResult() {
		synchronized (lock) {
			if (results.size() > 0) {
				return (DownloadFailure) results.removeAt(0);
			} else {
				return null;
			}
		}
	}
	
	public void clearResults() {
		DownloadFailure item;
		// Drains by removing entries until peekResult returns null.
		while ((item = peekResult()) != null) {
		}
	}
	
	public void addResult(Download download) {
		addResultWithError(download, null);
	}
	
	public void addResultWithError(Download download, Exception error) {
		// Only a download that has failed or completed may be queued; otherwise a
		// RuntimeBootException is thrown.
		if (download.hasError() || download.isComplete()) {
			synchronized (lock) {
				results.add(new DownloadFailure(download, error));
				// Runs while this object's lock is held and takes the manager's lock, and it
				// throws if the download was already removed after the entry is added.
				manager.removeDownload(download);
			}
		} else {
			throw new RuntimeBootException("Download is still in progress and can thus not be placed into results!");
		}
	}
	
	public long getDownloadedBytes() {
		synchronized (lock) {
			long downloadSize = 0;
			for (int i = 0; i < results.size(); i++) {
				downloadSize += ((DownloadFailure) results.get(i)).getSize();
			}
			
			// Adds bytes from downloads still in the manager, so queued ones are counted from
			// their result entries instead.
			downloadSize += manager.getDownloadedBytes();
			
			return downloadSize;
		}
	}
	
	public long getTotalBytes() {
		synchronized (lock) {
			long totalSize = 0;
			for (int i = 0; i < results.size(); i++) {
				totalSize += ((DownloadFailure) results.get(i)).getSize();
			}
			
			totalSize += manager.getTotalBytes();
			
			return totalSize;
		}
	}

}
