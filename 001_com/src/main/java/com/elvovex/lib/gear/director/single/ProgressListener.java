package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.math.MathUtil;

class ProgressListener extends VoidCallback {

  final SinglePlayerDirector director;
  
  ProgressListener(SinglePlayerDirector director) {
    this.director = director;
  }
  
  @Override
  public void onProgress(float progress) {
    // leave 1% reserve here for last edge
    director.progress = MathUtil.roundHalfToInt(99 * progress);
  }
  
  @Override
  public void onDone() {
    director.progress = 100;
  }
  
  @Override
  public void onError(Exception e) {
    // in case of error, also finish progress
    director.progress = 100;
  }
  
}
