package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Starts a download once fewer than three pending downloads are ahead of it.
 * 
 * @see DownloadManager
 * @see DownloadState  
 */
class DownloadScheduler extends ScheduledWork {
  
  DownloadManager manager;
  DownloadState download;

  /**
   * Runs after the given delay in milliseconds (from the 001 copy, which started each download
   * 5000 ms after it was listed).
   */
  DownloadScheduler(DownloadManager manager, long delay, DownloadState download) {
    super(delay);
    this.manager = manager;
    this.download = download;
  }
  
  @Override
  public void run() {
    // Only unfinished, error-free entries listed before this download count toward the limit.
    int pendingDownloads = 0;
    boolean found = false;
    
    // count how many downloads are before ours
    synchronized (manager.lock) {
      for (int i = 0; i < manager.entries.size(); i++) {
        DownloadState entry = (DownloadState)manager.entries.get(i);
    
        // Compared by reference; an equal state for the same ware elsewhere would not stop the
        // count.
        if (entry == download) {
          // found us!
          found = true;
          break;
        }
        
        if (!entry.hasError() && !entry.isComplete()) {
          pendingDownloads++;
        }
      }
    }
     
    if (!found) {
      // no longer listed: do not start
      return;
    }

    // At most three pending downloads may be ahead, e.g. with two pending in front this one starts
    // now.
    if (pendingDownloads < 3) {
      // few enough downloads ahead: start
      new SpeedTest(manager, download);
    } else {
      // try again later
      BootController.schedule(this);
    }
  }

}
