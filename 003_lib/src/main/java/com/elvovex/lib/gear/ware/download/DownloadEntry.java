package com.elvovex.lib.gear.ware.download;

/**
 * An entry of a {@link DownloadQueue}.
 */
public final class DownloadEntry {

  // FIELDS //

  private DownloadState state;
  /**
   * Why the download failed; null for a finished one.
   */
  private Exception error;
  
  // CONSTRUCTION //

  /**
   * The result of a download taken off its manager (from the 001 copy).
   */
  static DownloadEntry create(DownloadState state, Exception error) {
    DownloadEntry entry = new DownloadEntry();
    entry.state = state;
    entry.error = error;
    return entry;
  }
  
  // METHODS //
  
  public long getSize() {
    // Fails with a NullPointerException if no state is set.
    return this.state.getSize();
  }
  
  @Override
  public boolean equals(Object object) {
    if (object==null) {
      return false;
    } else if (object instanceof DownloadEntry) {
      DownloadEntry entry = (DownloadEntry)object;
      // Equality delegates to the state, which compares wares only.
      return this.state.equals(entry.state);
    } else {
      return false;
    }
  }
  
  @Override
  public int hashCode() {
    return this.state.hashCode();
  }

  @Override
  public String toString() {
    return this.state.toString();
  }
  
}
