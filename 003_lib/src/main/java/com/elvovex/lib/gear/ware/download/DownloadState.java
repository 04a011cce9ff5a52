package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.identity.Binding;

/**
 * Progress and state of a single ware download.
 */
public final class DownloadState {

  // FIELDS //

  private InstalledPack ware;
  /**
   * When set, chunks are fetched through this binding and written through an XOR mask.
   */
  private Binding source;
  private StoredResource store;
  private long downloaded;
  /**
   * Non-null marks the download as failed; it then no longer counts as pending.
   */
  private Exception error;

  // CONSTRUCTION //

  /**
   * A new download of the ware, fetched through the given binding when one is set (else null), and
   * written into a fresh temp file that stays until deleteStore runs, so every created download
   * must eventually be cleaned up (from the 001 copy).
   */
  static DownloadState create(InstalledPack ware, Binding source) {
    DownloadState download = new DownloadState();
    download.ware = ware;
    download.source = source;
    download.store = BootController.getPlaf().getLink("download");
    download.downloaded = 0;
    download.error = null;
    return download;
  }

  /**
   * Deletes the temp file. Failures while deleting are only logged, and the reference is cleared
   * either way, so a second call does nothing.
   */
  void deleteStore() {
    if (this.store != null) {
      try {
        this.store.delete();
      } catch (Exception e) {
        Log.debug(e, "Error deleting download file.");
      }
      this.store = null;
    }
  }

  // METHODS //
  
  public InstalledPack getWare() {
    return this.ware;
  }
  
  public boolean hasSource() {
    return this.source != null;
  }
  
  public Binding getSource() {
    return this.source;
  }

  public StoredResource getStore() {
    return this.store;
  }

  public boolean isComplete() {
    // Complete only when the byte count exactly reaches the size; setDownloaded keeps it from
    // passing the size.
    return getDownloaded() == getSize();
  }

  public long getSize() {
    // The size is taken from the ware's timestamp value; every size check and the chunk clamping
    // use this number.
    return this.ware.getTimestamp();
  }
  
  public long getDownloaded() {
    return this.downloaded;
  }
  
  void setDownloaded(long downloaded) {
    // Keeps the count within zero to size, so isComplete can compare with ==.
    if ((downloaded < 0) || (downloaded > getSize())) {
      throw new RuntimeBootException("Invalid download size: " + downloaded);
    } else {
      this.downloaded = downloaded;
    }
  }
  
  public boolean hasError() {
    return (getError() != null);
  }
  
  public Exception getError() {
    return this.error;
  }
  
  void setError(Exception error) {
    this.error = error;
  }

  @Override
  public boolean equals(Object object) {
    if (object==null) {
      return false;
    } else if (object instanceof DownloadState) {
      DownloadState download = (DownloadState)object;
      // Identity is the ware alone: two states for the same ware are equal regardless of their
      // progress.
      return this.ware.equals(download.ware);
    } else {
      return false;
    }
  }
  
  @Override
  public int hashCode() {
    return this.ware.hashCode();
  }
  
  @Override
  public String toString() {
    return this.ware.toString();
  }

}
