package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * Keeps track of the current downloads.
 */
public class DownloadManager {

  // FIELDS //

  DownloadListener listener;

  PackCache scheduler;
  ObjectList entries;
  
  /**
   * Guards entries; every read of the list, including the scheduler's, syncs on this object.
   */
  Object lock;

  private DownloadQueue queue;
  
  /**
   * An empty manager: no download entries yet.
   */
  public DownloadManager() {
    this.entries = new ObjectList(16);
    this.lock = new Object();
  }
  
  /**
   * A manager whose downloads fetch their sheets from the given pack cache and report to the
   * listener (from the 001 copy).
   */
  public DownloadManager(PackCache scheduler, DownloadListener listener) {
    this();
    this.scheduler = scheduler;
    this.listener = listener;
  }
  
  // METHODS //
  
  public synchronized DownloadQueue getQueue() {
    // Created lazily on first request; synchronized so concurrent first calls share one queue.
    if (this.queue == null) {
      this.queue = new DownloadQueue(this);
    }
    
    return this.queue;
  }
  
  public DownloadState findDownload(InstalledPack ware) {
    synchronized (this.lock) {
      for (int i = 0; i < this.entries.size(); i++) {
        if (((DownloadState)this.entries.get(i)).getWare().equals(ware)) {
          return (DownloadState)this.entries.get(i);
        } 
      }
      
      return null;
    }
  }
  
  /**
   * The download entries themselves (what getCount counts); the caller syncs as needed.
   */
  public ObjectList getItems() {
    return this.entries;
  }

  public int getCount() {
    synchronized (this.lock) {
      return this.entries.size();
    }
  }
  
  public int getPendingCount() {
    synchronized (this.lock) {
      int count = 0;
  
      for (int i = 0; i < this.entries.size(); i++) {
        DownloadState download = (DownloadState)this.entries.get(i);
        // Failed and finished downloads are both excluded from the pending count.
        if (!download.hasError() && !download.isComplete()) {
          count++;
        }
      }
      
      return count; 
    }
  }
  
  public long getDownloadedTotal() {
    synchronized (this.lock) {
      long total = 0;
  
      for (int i = 0; i < this.entries.size(); i++) {
        // Sums longs, so many large downloads do not overflow an int.
        total = total + ((DownloadState)this.entries.get(i)).getDownloaded();
      }
      
      return total; 
    }
  }

  public long getSizeTotal() {
    synchronized (this.lock) {
      long total = 0;
  
      for (int i = 0; i < this.entries.size(); i++) {
        total = total + ((DownloadState)this.entries.get(i)).getSize();
      }
      
      return total; 
    }
  }


  // OPERATIONS (from the 001 copy) //

  protected DownloadState download(InstalledPack ware) {
    return startDownload(ware, null);
  }

  /**
   * Asking again for a ware that is already listed returns the existing download. A new download
   * is listed at once and started by a DownloadScheduler 5000 ms later, in the background.
   */
  protected DownloadState startDownload(InstalledPack ware, Binding source) {
    DownloadState download = findDownload(ware);
    if (download != null) {
      Log.warn("Download already active: " + ware + " (we return the same download info again).");
      return download;
    }
    download = DownloadState.create(ware, source);
    synchronized (this.lock) {
      this.entries.add(download);
    }
    BootController.schedule(new DownloadScheduler(this, 5000, download));
    return download;
  }

  /**
   * Throws if the download is not listed, so removing the same download twice fails on the second
   * call. Its temp file is deleted.
   */
  protected void removeDownload(DownloadState download) {
    synchronized (this.lock) {
      if (this.entries.contains(download)) {
        this.entries.remove(download);
      } else {
        throw new RuntimeBootException("Download not found: " + download);
      }
    }
    download.deleteStore();
  }

  /**
   * The list is copied and cleared under the lock, and the temp files are deleted afterwards
   * outside it, so file work never holds the lock.
   */
  protected void cancelAll() {
    ObjectList all;
    synchronized (this.lock) {
      all = new ObjectList(this.entries.size());
      for (int i = 0; i < this.entries.size(); i++) {
        all.add(this.entries.get(i));
      }
      this.entries.clear();
    }
    for (int i = 0; i < all.size(); i++) {
      ((DownloadState)all.get(i)).deleteStore();
    }
  }

}
