/*
 * Worker that drives one asynchronous read of a BufferedInput. The first execute opens the owner's
 * stream, and each call pumps one chunk to the listener. It returns 0 while data keep coming and
 * -1 when finished.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.io.InputListener;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.codec.LocalizedException;

class ReadCallback implements Worker {

  private boolean started;
  
  final InputListener listener;
  final BufferedInput owner;
  
  ReadCallback(BufferedInput owner, InputListener listener) {
    this.owner = owner;
    this.listener = listener;
    this.started = false;
  }
  
  @Override
  public long execute(long time) {
    try {
      if (!this.started) {
        this.started = true;
        // open stream
        this.owner.input = this.owner.openStream();
      }
      // do processing
      return this.owner.pumpChunk(this.listener);
    }
    catch (LocalizedException ex) {
      // An open failure is reported here and ends the job; pumpChunk reports its own read errors.
      this.listener.onError(ex);
      return -1; // job completed
    }
  }
}
