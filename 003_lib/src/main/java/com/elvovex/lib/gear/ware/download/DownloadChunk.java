/*
 * Fetches one chunk of a download and, through its callbacks, chains the next chunk until the
 * whole size is written. The constructor clips the chunk to the bytes left and reports completion
 * when none remain; otherwise it requests the bytes at once or after a paced delay. succeed writes
 * the bytes to the store and builds the next chunk at the advanced offset, while fail schedules a
 * ChunkRetryTask or, once the retry window is over, records the error and notifies the listener.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.handle.XorByteOutput;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.math.MathUtil;

final class DownloadChunk extends Callback {

  final DownloadManager manager;
  final ByteRange range;
  final long offset;
  /**
   * Long.MIN_VALUE means no failure yet; the current time is stored on the first failure.
   */
  long firstFailure;
  final DownloadState download;

  DownloadChunk(DownloadManager manager, ByteRange range, long offset, DownloadState download) {
    this(manager, range, offset, Long.MIN_VALUE, download);
  }

  DownloadChunk(DownloadManager manager, ByteRange range, long offset, long firstFailure, DownloadState download) {
    this.manager = manager;
    this.range = range;
    this.offset = offset;
    this.firstFailure = firstFailure;
    this.download = download;

    // determine proper chunk size
    long chunksize = range.getEnd();
    // Example: chunk size 524288, size 1000000 and offset 524288 give 475712; at offset 1000000
    // the size drops to 0 and the download ends.
    if (offset+chunksize > download.getSize()) {
      chunksize = download.getSize() - offset;  
    }

    // request the chunk
    if (chunksize == 0) {
      // done
      DownloadListener listener = manager.listener;
      if (listener != null) {
        listener.onComplete(download);
      }
    } else {
      // A delay factor of 0 requests at once; otherwise the wait is the factor times the pending
      // count capped at 3, so 25 with 4 pending waits 75.
      if (range.getStart() == 0) {
        requestChunk(this, offset, chunksize);
      } else {
        // delay the request depending on the number of pending downloads
        BootController.systemInfo.schedule(new ChunkWriteTask(this, range.getStart() * MathUtil.min(manager.getPendingCount(), 3), manager, this, offset, chunksize), Priority.MIN);
      }
    }
  }

  /**
   * The last two arguments carry the offset and the chunk length; a source binding, when set,
   * sends the fetch through fetchSheetsWith.
   */
  final void requestChunk(Callback callback, long start, long end) {
    InstalledPack ware = download.getWare();
    
    if (download.hasSource()) {
      manager.scheduler.fetchSheetsWith(callback, ware.getPack(), ware.getAddress(), start, end, download.getSource());
    } else {
      manager.scheduler.fetchSheets(callback, ware.getPack(), ware.getAddress(), start, end);
    }
  }
  
  public void appendData(byte[] data) {
    // write the received data into the download store
    ByteOutput output = null;
    StoredResource store = download.getStore();
    
    // With no store, nothing is written, no next chunk follows and the listener is not called.
    if (store != null) {
      try {
        // open file output
        output = store.getOutput(true, download.getSize());

        if (download.hasSource()) {
          // write XOR mask if loading from source
          output = new XorByteOutput(output, (byte)0x77);
        }

        // write data to disk
        output.write(data);

        // close/flush
        output.close();
        output = null;

        // An offset below 0 or past the size makes setDownloaded throw, which ends the download
        // with an error. The next chunk uses the short constructor, so firstFailure resets and
        // each good write restarts the retry window.
        download.setDownloaded(offset + data.length);
        
        // request next chunk
        new DownloadChunk(manager, range, offset + data.length, download);
      } catch (Exception e) {
        download.setError(e);
  
        Log.warn(e, "Error appending to file.");
  
        // done (error)
        DownloadListener listener = manager.listener;
        if (listener != null) {
          listener.onComplete(download);
        }
      }
    }
  }

  @Override
  public void fail(Exception e) {
    Log.warn(e, "Error during download of " + download + " at " + offset + "/" + download.getSize() + ".");

    StoredResource store = download.getStore(); 
    if (store != null) {
      long now = CalendarTime.now();
      // Retry chunks carry the earlier time, so the window runs from the first failure. Example
      // delay: factor 25 with 3 pending gives 5000 + 300, plus MathUtil.cachedInt(10000).
      if (firstFailure == Long.MIN_VALUE) {
        firstFailure = now;
      }
      
      // keep retrying for up to 15 minutes after the first failure
      if (now < firstFailure + 900000L) {
        // try again in a few seconds...
        long delay = 5000L + 4 * range.getStart() * MathUtil.min(manager.getPendingCount(), 3) + MathUtil.cachedInt(10000);
        BootController.systemInfo.schedule(new ChunkRetryTask(this, delay, download), Priority.MIN);
      } else {
        download.setError(e);

        Log.warn(e, "Error downloading file (failures took too long).");

        // done (error)
        DownloadListener listener = manager.listener;
        if (listener != null) {
          listener.onComplete(download);
        }
      }
    }
  }

  @Override
  public void succeed(Object object) {
    // The fetch result must be a byte array.
    appendData((byte[])object);
  }

}
