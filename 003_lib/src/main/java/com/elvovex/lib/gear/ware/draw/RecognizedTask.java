/*
 * Delivers a recognition result when run: a non-null work goes to onLoaded, and a null one becomes
 * a FullException passed to onError.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.loader.ByteSignature;

class RecognizedTask extends ScheduledWork {
  final Work work;
  final ByteSignature signature;
  final LoadCallback loader;

  RecognizedTask(LoadCallback loader, Work work, ByteSignature signature) {
    this.loader = loader;
    this.work = work;
    this.signature = signature;
  }

  @Override
  public void run() {
    if (work != null) {
      // The holder is filled before onLoaded runs, so the listener can already read it there.
      loader.result.value = work;
      loader.listener.onLoaded(work, loader.context, signature);
    } else {
      // not recognized and not convertible!
      loader.listener.onError(new FullException("FileTypeNotRecognizedETC[i18n]: File type not recognized."));
    }
  }
}
