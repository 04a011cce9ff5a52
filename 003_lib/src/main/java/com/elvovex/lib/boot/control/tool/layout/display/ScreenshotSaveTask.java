/*
 * Write-completion callback for a screenshot that only logs, printing the saved path on success
 * and the error on failure.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ScreenshotSaveTask extends ThreadSafeVoidCallback {
  final ScreenshotResizeTask resizeTask;

  ScreenshotSaveTask(ScreenshotResizeTask resizeTask) {
    this.resizeTask = resizeTask;
  }

  @Override
  public void onSucceed() {
    Log.debug("Screenshot saved to " + resizeTask.screenshotTask.file.getPath());
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error saving screenshot.");
  }

}
