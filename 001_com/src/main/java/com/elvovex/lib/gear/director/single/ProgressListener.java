package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.math.MathUtil;

class ProgressListener extends VoidCallback {

  final SinglePlayerDirector director;
  
  ProgressListener(SinglePlayerDirector director) {
    this.director = director;
  }
  
  @Override
  public void update(float progress) {
    // leave 1% reserve here for last edge
    director.progress = MathUtil.roundHalfToInt(99 * progress);
  }
  
  @Override
  public void succeed() {
    director.progress = 100;
  }
  
  @Override
  public void fail(Exception e) {
    // in case of error, also finish progress
    director.progress = 100;
  }
  
}
