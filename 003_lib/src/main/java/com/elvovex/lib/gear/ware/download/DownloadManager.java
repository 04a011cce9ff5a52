package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.collection.ObjectList;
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

}
