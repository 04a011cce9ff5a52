package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;

/**
 * The download queue belonging to a {@link DownloadManager}.
 * 
 * @see DownloadManager 
 */
public final class DownloadQueue {

  // FIELDS //
  
  private final DownloadManager manager;
  private final ObjectList entries;
  private final Object lock = new Object();

  // CONSTRUCTION //
  
  DownloadQueue(DownloadManager manager) {
    this.manager = manager;
    this.entries = new ObjectList(16);
  }
  
  // METHODS //

  public DownloadEntry poll() {
    synchronized (lock) {
      if (this.entries.size() > 0) {
        // Removes from the head, so entries leave in the order they were queued.
        return (DownloadEntry)this.entries.remove(0);
      } else {
        return null;
      }
    }
  }

  public void clear() {
    while (this.poll() != null);
  }

  public void addResult(DownloadState download) {
    addResultWithError(download, null);
  }

  /**
   * Takes a failed or finished download off the manager and queues its result (from the 001 copy);
   * a download still running throws. The manager's lock is taken while this lock is held, so the
   * manager must never take this lock while holding its own.
   */
  public void addResultWithError(DownloadState download, Exception error) {
    if (download.hasError() || download.isComplete()) {
      synchronized (lock) {
        this.entries.add(DownloadEntry.create(download, error));
        this.manager.removeDownload(download);
      }
    } else {
      throw new RuntimeBootException("Download is still in progress and can thus not be placed into results!");
    }
  }

  public long getDownloadedBytes() {
    synchronized (lock) {
      long total = 0;
  
      for (int i = 0; i < this.entries.size(); i++) {
        // Sums entry sizes, not downloaded bytes, then adds the manager's downloaded total.
        total = total + ((DownloadEntry)this.entries.get(i)).getSize();
      }
      
      return total + manager.getDownloadedTotal(); 
    }
  }

  public long getTotalBytes() {
    synchronized (lock) {
      long total = 0;
  
      for (int i = 0; i < this.entries.size(); i++) {
        total = total + ((DownloadEntry)this.entries.get(i)).getSize();
      }
      
      // Queued entry sizes plus the sizes of the manager's active downloads.
      return total + manager.getSizeTotal(); 
    }
  }

}
