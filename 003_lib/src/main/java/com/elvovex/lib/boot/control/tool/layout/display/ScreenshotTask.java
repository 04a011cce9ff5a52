/*
 * Callback for the write-access request of a screenshot. On success it captures the whole viewport
 * and posts a ScreenshotResizeTask that fits the image to width and height. On failure it logs
 * that write access was refused.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ScreenshotTask extends ThreadSafeVoidCallback {
  final Display viewport;
  final int width;
  final int height;
  final StoredResource file;

  ScreenshotTask(Display viewport, int width, int height, StoredResource file) {
    this.viewport = viewport;
    this.width = width;
    this.height = height;
    this.file = file;
  }

  @Override
  public void onSucceed() {
    // render the screen into a buffer
    final Bitmap g = ScreenCapture.capture(viewport);

    // The capture happens here, while resizing and writing run later in posted work that reads
    // this task's fields.
    BootController.systemInfo.post(new ScreenshotResizeTask(this, g));
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "No permission to write.");
  }

}
