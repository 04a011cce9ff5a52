/*
 * Posted work that scales a captured bitmap to the screenshot task's width and height when they
 * differ. It then starts an asynchronous image write to the task's file, and the result is
 * reported through ScreenshotSaveTask.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.Renderer;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ScreenshotResizeTask extends ScheduledWork {
  final Bitmap image;
  final ScreenshotTask screenshotTask;

  ScreenshotResizeTask(ScreenshotTask screenshotTask, Bitmap image) {
    this.screenshotTask = screenshotTask;
    this.image = image;
  }

  @Override
  public void run() {
    try {
      Bitmap scr = image;
      if ((image.getWidth() != screenshotTask.width) || (image.getHeight() != screenshotTask.height)) {
        // Smoothing is used only when shrinking on both axes; 1080x1920 to 540x960 smooths, while
        // any enlarged axis disables it.
        boolean smooth = (screenshotTask.width < image.getWidth()) && (screenshotTask.height < image.getHeight());
        scr = Bitmap.blank(screenshotTask.width, screenshotTask.height);
        scr.pasteResized(image, 0, 0, screenshotTask.width, screenshotTask.height, smooth);
      }

      screenshotTask.file.getCopy().load();

      Renderer.getDefault().writeAsync(new ScreenshotSaveTask(this), scr, screenshotTask.file);
    } catch (Exception e) {
      // Errors before the write starts are only logged, and no caller is notified.
      Log.error(e, "Error writing screenshot.");
    }
  }

}
