/*
 * BitmapFont.writeAsync schedules this task to write the font as text to the target resource. The
 * callback gets succeed after write returns, or fail with any exception it throws.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.MutableResource;

class FontWriteTask extends ScheduledWork {
  
  final MutableResource output;
  final VoidCallback callback;
  final BitmapFont font;
  
  FontWriteTask(BitmapFont font, MutableResource output, VoidCallback callback) {
    this.font = font;
    this.output = output;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    try {
      font.write(output);
      callback.succeed();
    } catch (Exception e) {
      callback.fail(e);
    }
  }
  
}
