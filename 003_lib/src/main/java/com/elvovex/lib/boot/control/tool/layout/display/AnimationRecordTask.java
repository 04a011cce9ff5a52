/*
 * Callback for the write-access request on the GIF target. On success it preallocates a frame list
 * and schedules an AnimationFrameCapture. On failure it forwards the error to the listener. Its
 * fields hold the region, duration, file and listener that the capture and save steps read through
 * this object.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;

class AnimationRecordTask extends ThreadSafeVoidCallback {
  final int durationMs;
  final Display viewport;
  final int startX;
  final int startY;
  final int width;
  final int height;
  final StoredResource file;
  final VoidCallback listener;

  AnimationRecordTask(int durationMs, Display viewport, int startX, int startY, int width, int height, StoredResource file, VoidCallback listener) {
    this.durationMs = durationMs;
    this.viewport = viewport;
    this.startX = startX;
    this.startY = startY;
    this.width = width;
    this.height = height;
    this.file = file;
    this.listener = listener;
  }

  @Override
  public void onSucceed() {
    try {
      // allocate a list
      int frameDelayMs = 100;
      // Capacity is one frame per 100 ms plus two spare slots; for 4000 ms that is 4000 / 100 + 2
      // = 42.
      int frames = durationMs / frameDelayMs + 2;
      ObjectList screens = new ObjectList(frames);

      BootController.systemInfo.schedule(new AnimationFrameCapture(this, screens));
    } catch (Exception e) {
      // Failures while allocating or scheduling reach the listener instead of propagating.
      this.listener.fail(e);
    }
  }

  @Override
  public void onFail(Exception e) {
    this.listener.fail(e);
  }

}
