/*
 * Scheduled retry of a failed chunk: once its delay has passed, it builds a fresh DownloadChunk
 * for the same offset, range and download.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ChunkRetryTask extends ScheduledWork {

  final DownloadChunk chunk;
  final DownloadState download;

  ChunkRetryTask(DownloadChunk chunk, long delay, DownloadState download) {
    super(delay);
    this.chunk = chunk;
    this.download = download;
  }

  @Override
  public void run() {
    // Passing firstFailure on keeps the retry window counting from the first failure, not from
    // this retry.
    new DownloadChunk(chunk.manager, chunk.range, chunk.offset, chunk.firstFailure, download);  
  }

}
