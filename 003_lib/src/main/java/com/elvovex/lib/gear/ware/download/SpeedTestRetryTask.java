/*
 * After its delay, starts a new SpeedTest for the same download with the failed test's manager,
 * since SpeedTest does its work when it is constructed.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class SpeedTestRetryTask extends ScheduledWork {
  
  final DownloadState download;
  final SpeedTest speedTest;

  SpeedTestRetryTask(SpeedTest speedTest, long delay, DownloadState download) {
    super(delay);
    this.speedTest = speedTest;
    this.download = download;
  }

  @Override
  public void run() {
    new SpeedTest(speedTest.manager, download);
  }
  
}
