/*
 * Delayed chunk request: when the scheduled work runs, it calls requestChunk on the owning
 * DownloadChunk with chunk as the callback, so the fetched bytes reach that chunk's succeed or
 * fail.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ChunkWriteTask extends ScheduledWork {

  final DownloadChunk owner;
  final DownloadManager manager;
  final DownloadChunk chunk;
  final long start;
  final long end;

  ChunkWriteTask(DownloadChunk owner, long delay, DownloadManager manager, DownloadChunk chunk, long start, long end) {
    super(delay);
    this.owner = owner;
    this.manager = manager;
    this.chunk = chunk;
    this.start = start;
    this.end = end;
  }

  @Override
  public void run() {
    owner.requestChunk(chunk, start, end);
  }

}
