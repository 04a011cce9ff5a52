/*
 * Scheduled worker that grabs one frame of the record task's viewport region on each run and, once
 * the duration is reached, encodes the collected frames into a GIF at a 100 ms delay. It then
 * starts an asynchronous write to the task's file. The write result goes through
 * AnimationSaveTask, and encoding errors go straight to the listener.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.graphics.codec.GifEncoder;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.Storage;

class AnimationFrameCapture implements Worker {
  final ObjectList screens;
  final AnimationRecordTask recordTask;

  AnimationFrameCapture(AnimationRecordTask recordTask, ObjectList screens) {
    this.recordTask = recordTask;
    this.screens = screens;
  }

  @Override
  public long execute(long remainingTime) {
    // retrieve screenshot and add it to list
    screens.add(ScreenCapture.capture(recordTask.viewport, recordTask.startX, recordTask.startY, recordTask.width, recordTask.height));

    // continue recording if length not yet reached
    if (remainingTime < recordTask.durationMs) {
      // Below durationMs the value grows by 100, the same step as the GIF frame delay, and is
      // returned to keep recording.
      return remainingTime + 100;
    } else {
      try {
        // generate animation
        byte[] b = GifEncoder.encode((Bitmap[]) screens.toArray(Bitmap.class), 100);

        // write animation
        recordTask.file.getCopy().load();
        // Success or failure of the write arrives later through AnimationSaveTask, which forwards
        // it to the record task's listener.
        Storage.writeBytesAsync(new AnimationSaveTask(this), b, recordTask.file);
      } catch (Exception e) {
        // Errors from encoding or from starting the write reach the listener here rather than
        // propagating.
        recordTask.listener.fail(e);
      }
      // The final run returns -1 on both the success and the failure path.
      return -1;
    }
  }

}
