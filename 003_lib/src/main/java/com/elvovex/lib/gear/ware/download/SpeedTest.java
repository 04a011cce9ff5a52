package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Requests the download pacing and then starts the download.
 * 
 * @see DownloadManager
 * @see DownloadState  
 */
final class SpeedTest extends Callback {

  final DownloadState download;
  final DownloadManager manager;

  SpeedTest(DownloadManager manager, DownloadState download) {
    this.manager = manager;
    this.download = download;
    // Constructing the test only unsubscribes; the reply comes back through succeed or fail.
    this.manager.scheduler.unsubscribeAll(this);
  }

  public void onSpeedMeasured(ByteRange range) {
    // Limits are applied only on a connection not flagged as slow; slow ones use the server values
    // unchanged.
    if (!BootController.isSlowNetwork()) {
      // cap the chunk size at 512 KB
      if (range.getEnd() > (4 * 1024 * 1024) / 8) {
        // (4 * 1024 * 1024) / 8 is 524288 bytes, i.e. 512 KB.
        range = ByteRange.of(range.getStart(), (4 * 1024 * 1024) / 8);
      }
      // enforce a minimum delay factor
      if (range.getStart() < 25) {
        // Raises the delay factor to at least 25 between requests.
        range = ByteRange.of(25, range.getEnd());
      }
    }
    
    // start downloading from the beginning
    new DownloadChunk(manager, range, 0, download);
  }

  @Override
  public void fail(Exception e) {
    // report the error
    Log.error(e, "Error obtaining download speed.");
    
    // retry in a few seconds
    BootController.schedule(new SpeedTestRetryTask(this, 5000L, download));
  }

  @Override
  public void succeed(Object object) {
    onSpeedMeasured((ByteRange)object);
  }

}
