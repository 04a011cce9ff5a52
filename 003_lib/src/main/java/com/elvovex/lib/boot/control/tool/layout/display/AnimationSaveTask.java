/*
 * Write callback for the encoded GIF. It logs the saved path and relays success or failure to the
 * recording listener, reached through the capture and record tasks.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;

class AnimationSaveTask extends VoidCallback {
  final AnimationFrameCapture frameCapture;

  AnimationSaveTask(AnimationFrameCapture frameCapture) {
    this.frameCapture = frameCapture;
  }

  @Override
  public void succeed() {
    Log.debug("Animation saved to " + frameCapture.recordTask.file.getPath());
    frameCapture.recordTask.listener.succeed();
  }

  @Override
  public void fail(Exception e) {
    frameCapture.recordTask.listener.fail(e);
  }

}
